/*
 * Suspends while collecting buy-bundle responses into an observer tagged 2, until the flow ends or
 * the coroutine is cancelled.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class BuyBundleCollector(private val activity: MainActivity) {
    suspend fun collectBuyBundle() {
        activity.weldeBexViewModel.buyBundleResponse.collect(MainActivityObserver(2, activity))
    }
}

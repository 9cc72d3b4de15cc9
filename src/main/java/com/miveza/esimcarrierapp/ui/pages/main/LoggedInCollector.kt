/*
 * Suspends while forwarding each logged-in state value to an observer tagged 1.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class LoggedInCollector(private val activity: MainActivity) {
    suspend fun collectLoggedIn() {
        activity.mainViewModel.isLoggedIn.collect( MainActivityObserver(1, activity))
    }
}

/*
 * Suspends while forwarding navigation position emissions to an observer tagged 3, until the
 * coroutine stops.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class NavigateToPositionCollector(private val activity: MainActivity) {
    suspend fun collectNavigation() {
        activity.weldeBexViewModel.navigateToPosition.collect(MainActivityObserver(3, activity))
    }
}

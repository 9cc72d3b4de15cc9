/*
 * Suspends while forwarding main view state emissions to an observer tagged 5, the highest tag
 * these collectors use.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class MainViewStateCollector(private val activity: MainActivity) {
    suspend fun collectMainViewState() {
        activity.weldeBexViewModel.mainViewState.collect( MainActivityObserver(5, activity))
    }
}

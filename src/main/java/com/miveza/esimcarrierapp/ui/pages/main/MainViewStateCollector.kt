package com.miveza.esimcarrierapp.ui.pages.main

class MainViewStateCollector(private val activity: MainActivity) {
    suspend fun collectMainViewState() {
        val m = MainActivity.DEFAULT_FLAG
        // Suspends until the flow completes, so call it from its own coroutine.
        activity.weldeBexViewModel.mainViewState.collect( MainActivityObserver(5, activity))
    }
}

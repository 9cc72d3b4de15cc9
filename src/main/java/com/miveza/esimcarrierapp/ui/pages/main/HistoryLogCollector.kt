/*
 * Suspends while collecting history log detail responses into an observer tagged 0, until the flow
 * finishes or is cancelled.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class HistoryLogCollector(private val activity: MainActivity) {
    suspend fun collectHistoryLog() {
        activity.weldeBexViewModel.historyLogDetailsResponse.collect( MainActivityObserver(0, activity))
    }
}

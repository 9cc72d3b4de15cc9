package com.miveza.esimcarrierapp.utils

class AffiliateIdCollector(
    private val manager: DynamicLinkManager,
    private val callback: (String) -> Unit
) {

    /**
     * Suspends while collecting linkState and returns only if that flow completes. Each emitted id
     * goes to callback in order.
     */
    suspend fun startCollecting() {
        // Start collecting from the flow and pass the values to the callback
        manager.linkState.collect { id ->
            callback.invoke(id) // Invoke the callback with the emitted ID
        }
    }
}

/*
 * Suspends while forwarding payment-success emissions to an observer tagged 4, until the flow
 * completes or is cancelled.
 */
package com.miveza.esimcarrierapp.ui.pages.main

class PaymentSuccessfulCollector(private val activity: MainActivity) {
    suspend fun collectPaymentSuccessful() {
        activity.weldeBexViewModel.isPaymentSuccessful.collect( MainActivityObserver(4,activity))
    }
}

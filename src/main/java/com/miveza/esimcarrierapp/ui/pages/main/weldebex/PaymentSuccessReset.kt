/*
 * Pulses _isPaymentSuccessful: it emits true, waits 100 ms, then emits false, so observers see a
 * brief signal that resets itself.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import kotlinx.coroutines.delay

internal class PaymentSuccessReset(private val viewModel: WeldeBexViewModel) {
    suspend fun run() {
        viewModel._isPaymentSuccessful.emit(true)
        delay(100)
        viewModel._isPaymentSuccessful.emit(false)
    }
}

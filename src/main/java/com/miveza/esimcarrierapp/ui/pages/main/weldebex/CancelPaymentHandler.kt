/*
 * Suspending handler that accepts any value, null included, and discards it unused.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class CancelPaymentHandler {
    suspend operator fun invoke(value: Any?) {
    }
}

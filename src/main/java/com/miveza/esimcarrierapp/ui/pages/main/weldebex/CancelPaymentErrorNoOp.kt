/*
 * Error callback that ignores its two integers and its text and does nothing.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal object CancelPaymentErrorNoOp : (Int, String, Int) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Int) {
    }
}

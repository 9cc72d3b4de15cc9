/*
 * Reports any error to the nonce callback as null and discards all three arguments.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class NonceErrorHandler(
    private val onError: (String?) -> Unit
) : (Int, String, Int) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Int) {
        onError(null)
    }
}

/*
 * Zero-argument callback with an empty body, so calling it has no effect.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal object BuyBundleNoOpAction : () -> Unit {
    override fun invoke() {
    }
}

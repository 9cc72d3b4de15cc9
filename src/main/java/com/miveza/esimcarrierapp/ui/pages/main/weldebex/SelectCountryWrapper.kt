/*
 * Wraps a no-argument action as a function object that runs it.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class SelectCountryWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}

package com.miveza.esimcarrierapp.ui.pages.main.weldebex

/**
 * Callback that does nothing, used when selecting a country.
 */
internal object SelectCountryNoOp : () -> Unit {
    /**
     * Empty body, so invoking it has no effect.
     */
    override fun invoke() {}
}

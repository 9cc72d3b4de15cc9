/*
 * A second no-argument action with an empty body, so invoking it has no effect.
 */
package com.miveza.esimcarrierapp.ui.pages.main

object InitViewsEmptyActionB : () -> Unit {
    override fun invoke() {}
}

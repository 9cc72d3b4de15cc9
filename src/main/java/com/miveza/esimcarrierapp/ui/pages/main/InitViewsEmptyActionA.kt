/*
 * A no-argument action that does nothing when invoked, usable as an empty callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main

object InitViewsEmptyActionA : () -> Unit {
    override fun invoke() {}
}

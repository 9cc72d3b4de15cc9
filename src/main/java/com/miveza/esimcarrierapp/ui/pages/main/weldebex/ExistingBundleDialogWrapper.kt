/*
 * Function object that simply runs the action it was given.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class ExistingBundleDialogWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/*
 * Closes the sheet when temporaryLogin reports failure.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class TemporaryLoginFailedAction(private val sheet: PlanDetailsBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}

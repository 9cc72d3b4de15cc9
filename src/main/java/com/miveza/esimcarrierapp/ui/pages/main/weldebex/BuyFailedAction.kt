/*
 * Closes the sheet when checkExistingBundle reports a failed purchase.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class BuyFailedAction(private val sheet: PlanDetailsBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}

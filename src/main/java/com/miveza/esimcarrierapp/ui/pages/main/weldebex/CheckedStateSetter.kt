/*
 * Copies a boolean into the sheet's checkbox; it serves as the terms-and-conditions callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class CheckedStateSetter(private val sheet: PlanDetailsBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        sheet.binding.checkBox.isChecked = isChecked
    }
}

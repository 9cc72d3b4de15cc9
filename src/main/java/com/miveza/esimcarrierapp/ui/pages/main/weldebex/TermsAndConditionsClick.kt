/*
 * Asks the view model for the terms page and hands the result to TermsAndConditionsHandler.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class TermsAndConditionsClick(private val sheet: PlanDetailsBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.getTermsAndConditions(TermsAndConditionsHandler(sheet))
    }
}

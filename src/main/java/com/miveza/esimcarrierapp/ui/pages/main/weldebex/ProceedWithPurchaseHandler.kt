/*
 * Wraps the purchase step in a compatibility check shown by the view model's mediator. Nothing
 * happens when the mediator is null.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class ProceedWithPurchaseHandler(private val sheet: PlanDetailsBottomSheet) : (String?) -> Unit {
    override fun invoke(promoCodeText: String?) {
        sheet.viewModel.uiViewViewModelMediator?.showCompatibilityCheck(
            ProceedWithPurchaseAction(sheet, promoCodeText)
        )
    }
}

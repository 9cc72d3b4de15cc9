/*
 * The purchase step that runs after the compatibility check. Logged-in sheets check for an
 * existing bundle with the promo code, discount and affiliate. Other sheets start a temporary
 * login.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class ProceedWithPurchaseAction(
    private val sheet: PlanDetailsBottomSheet,
    private val promoCodeText: String?
) : () -> Unit {
    override fun invoke() {
        // Logged-in sheets use the promo code passed in, with null becoming an empty string. Other
        // sheets use whatever is typed in editText.
        val validPromoCode =
            if (sheet.autoValidatePromo) promoCodeText ?: "" else sheet.binding.editText.text.toString()
        if (sheet.autoValidatePromo) {
            sheet.viewModel.checkExistingBundle(
                sheet.bundleCode,
                validPromoCode,
                sheet.affiliateId,
                sheet.discountRate,
                sheet.bundleDetailsResponse,
                BuyCompletedAction(sheet),
                BuyFailedAction(sheet)
            )
        } else {
            // The typed text goes in as the first argument. A failed login only dismisses the
            // sheet.
            sheet.viewModel.temporaryLogin(validPromoCode, sheet.bundleCode, TemporaryLoginFailedAction(sheet))
        }
    }
}

/*
 * On the purchase click, starts the compatibility-check flow. Logged-in sheets pass the pending
 * promo code; all others pass null.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View

internal class PurchaseClickListener(private val sheet: PlanDetailsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        val promoAction = ProceedWithPurchaseHandler(sheet)

        // validatePromoCode sets this only on success and clears it on error.
        val promoCode = sheet.pendingPromoCode

        if (sheet.autoValidatePromo) {
            promoCode?.let {
                promoAction(it)
            } ?: run {
                promoAction(null)
            }
        } else {
            promoAction(null)
        }
    }
}

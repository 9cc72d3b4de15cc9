/*
 * On the apply-promo click, reads the promo input and validates it in a coroutine on the host's
 * lifecycle scope.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PromoCodeClickListener(private val sheet: PlanDetailsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        val promoString = sheet.binding.includedBinding.promoCodeInput.text.toString()
        sheet.context.lifecycleScope.launch {
            // With false, a rejected code shows an inline error instead of swapping layouts.
            sheet.validatePromoCode(promoString, false)
        }
    }
}

/*
 * Click handler for the card row of the payment-method sheet; for any clicked view it reports
 * PaymentMethod.STRIPE to the caller, then dismisses the dialog it holds.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.utils.PaymentMethod
import kotlin.jvm.internal.Lambda

internal class PaymentMethodClick(
        private val onMethodSelected: (PaymentMethod) -> Unit,
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        onMethodSelected(PaymentMethod.STRIPE)
        bottomSheet.dismiss()
    }
}

/*
 * Click handler for the payment-method sheet's close icon; it dismisses the dialog without calling
 * onMethodSelected, so no method is reported.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class PaymentCloseClick(
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        bottomSheet.dismiss()
    }
}

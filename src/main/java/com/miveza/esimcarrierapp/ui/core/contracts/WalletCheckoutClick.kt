/*
 * Click handler for the wallet sheet's checkout button; it runs the caller's onCheckout first and
 * then dismisses the dialog, so the callback executes while the sheet is still open.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class WalletCheckoutClick(
        private val bottomSheet: MaterialBottomSheetDialog,
        private val onCheckout: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // onCheckout runs before the sheet is dismissed.
        onCheckout()
        bottomSheet.dismiss()
    }
}

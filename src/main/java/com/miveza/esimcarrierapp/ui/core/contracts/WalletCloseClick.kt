/*
 * Click handler for the wallet sheet's close icon; it only dismisses the dialog, so onCheckout is
 * never called on this path.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class WalletCloseClick(
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        bottomSheet.dismiss()
    }
}

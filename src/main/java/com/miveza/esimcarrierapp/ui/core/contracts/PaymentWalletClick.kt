package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.utils.PaymentMethod
import kotlin.jvm.internal.Lambda

internal class PaymentWalletClick(
        private val onMethodSelected: (PaymentMethod) -> Unit,
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Reports WALLET before the sheet is dismissed, in the same order as the card
        // handler.
        onMethodSelected(PaymentMethod.WALLET)
        bottomSheet.dismiss()
    }
}

/*
 * Builds the payment-method bottom sheet content when invoked with its dialog. It inflates a new
 * layout from the host activity and attaches three handlers: the card row reports STRIPE, the
 * wallet row reports WALLET, and the close icon only dismisses. Both selection handlers call
 * onMethodSelected before dismissing.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.utils.PaymentMethod
import databinding.BottomSheetChoosePaymentMethodBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlin.jvm.internal.Lambda

internal class PaymentMethodSheet(
        private val fragment: ContractHost,
        private val onMethodSelected: (PaymentMethod) -> Unit
) : Lambda<ConstraintLayout>(1), (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout {
        val binding = BottomSheetChoosePaymentMethodBinding.inflate(fragment.appCompatActivity.layoutInflater)
        binding.flCreditCard.onClick(PaymentMethodClick(onMethodSelected, bottomSheet))
        binding.flWallet.onClick(PaymentWalletClick(onMethodSelected, bottomSheet))
        binding.ivClose.onClick(PaymentCloseClick(bottomSheet))
        return binding.root
    }
}

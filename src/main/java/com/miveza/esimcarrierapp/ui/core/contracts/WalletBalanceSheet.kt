/*
 * Builds the wallet checkout bottom sheet. It inflates a fresh layout and passes the wallet
 * balance and the amount to pay into the binding. Checkout runs onCheckout and then dismisses,
 * while the close icon only dismisses. It returns the plain root View.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import databinding.BottomSheetCheckoutWalletBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlin.jvm.internal.Lambda

internal class WalletBalanceSheet(
        private val fragment: ContractHost,
        private val amount: Float,
        private val balance: Float,
        private val onCheckout: () -> Unit
) : Lambda<View>(1), (MaterialBottomSheetDialog) -> View {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): View {
        val binding = BottomSheetCheckoutWalletBinding
                .inflate(fragment.appCompatActivity.layoutInflater)
        // Both values go into binding variables as raw Floats, so any formatting of the numbers is
        // left to the layout.
        binding.balanceAmount = balance
        binding.payAmount = amount
        binding.btnCheckout.onClick(WalletCheckoutClick(bottomSheet, onCheckout))
        binding.ivClose.onClick(WalletCloseClick(bottomSheet))
        return binding.root
    }
}

/*
 * Builds the success bottom sheet. Each invocation inflates a fresh layout, fills its title and
 * body from two string resources, and wires the close icon so that dismissing the dialog is
 * followed by onDismiss. The close icon is the only view given a handler.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.R

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import databinding.BottomSheetSuccessBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlin.jvm.internal.Lambda

internal class SuccessSheet(
        fragment: ContractHost,
        private val onDismiss: () -> Unit) :
        Lambda<ConstraintLayout>(1), (MaterialBottomSheetDialog) -> ConstraintLayout {
    /**
     * Only appCompatActivity is used
     * from it.
     */
    private val fragment: ContractHost = fragment
    private val titleRes = R.string.hurray
    private val messageRes = R.string.your_payment_was_done_successfully_a_topup_was_added_to_your_balance_it_will_appear_once_you_consumed_your_existing_data
    /**
     * The fields hold only resource IDs, and the host activity resolves them to strings on each
     * invocation. The text therefore comes from the activity's resources at the moment the sheet
     * is built, not when this object was created.
     */
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout {
        val binding = BottomSheetSuccessBinding.inflate(fragment.appCompatActivity.layoutInflater)
        binding.tvTitle.text = fragment.appCompatActivity.getString(titleRes)
        binding.tvText.text = fragment.appCompatActivity.getString(messageRes)
        binding.ivClose.onClick(SuccessCloseClick(bottomSheet, onDismiss))
        return binding.root
    }
}

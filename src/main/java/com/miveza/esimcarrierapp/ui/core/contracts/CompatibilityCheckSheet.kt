/*
 * Builds the content view of the compatibility-check bottom sheet. Each time it is invoked with
 * the dialog, it inflates a fresh layout from the host activity and wires two handlers that both
 * hold that dialog. The close icon only dismisses the sheet. The continue button runs onContinue
 * and then dismisses, so the caller's callback runs while the sheet is still showing.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import databinding.BottomSheetCompatibilityCheckBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlin.jvm.internal.Lambda

internal class CompatibilityCheckSheet(
        private val fragment: ContractHost,
        private val onContinue: () -> Unit) :
        Lambda<ConstraintLayout>(1), (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout {
        // The inflater comes from the host's appCompatActivity, so each invocation creates its own
        // view tree.
        val binding = BottomSheetCompatibilityCheckBinding.inflate(fragment.appCompatActivity.layoutInflater)
        binding.ivClose.onClick(CompatibilityCloseClick(bottomSheet))
        binding.btnContinue.onClick(CompatibilityContinueClick(bottomSheet, onContinue))
        return binding.root
    }
}

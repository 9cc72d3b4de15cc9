package com.miveza.esimcarrierapp.ui.core.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import databinding.BottomSheetCompatibilityCheckBinding
import extensions.onClick
import host.ContractHost
import kotlin.jvm.internal.Lambda

/**
 * Builds the compatibility-check content for a bottom sheet; every invocation inflates a new
 * binding and wires new handlers.
 */
internal class CompatibilityCheckSheet(
        private val fragment: ContractHost,
        private val onContinue: () -> Unit) :
        Lambda<ConstraintLayout>(1), (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout {
        // The inflater comes from the host's attachedContext, so each invocation creates its own
        // view tree.
        val binding = BottomSheetCompatibilityCheckBinding.inflate(fragment.attachedContext().layoutInflater)
        binding.ivClose.onClick(CompatibilityCloseClick(bottomSheet))
        binding.btnContinue.onClick(CompatibilityContinueClick(bottomSheet, onContinue))
        return binding.root
    }
}

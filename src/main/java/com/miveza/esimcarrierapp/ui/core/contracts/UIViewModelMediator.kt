/*
 * Uses a ContractHost to show flow-specific sheets. The compatibility check is gated by a stored
 * preference, terms are shown in an untagged sheet, and an expired token clears every open sheet.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import com.miveza.esimcarrierapp.core.extensions.orFalse

class UIViewModelMediator(
    val pageContract: ContractHost,
) {

    fun showCompatibilityCheck(onContinue: () -> Unit) {
        // runBlocking blocks the calling thread until the flow's first value. An empty flow gives
        // null, which orFalse turns into the Boolean.
        val compatibilityDialogShown = runBlocking {
            pageContract.viewModel.prefStore
                .compatibilityDialogShown()
                .firstOrNull()
                .orFalse()
        }
        when {
            // If the dialog was already shown, onContinue runs at once and no sheet opens.
            compatibilityDialogShown -> onContinue()
            else -> pageContract.showCustomDialog(CompatibilityCheckSheet(pageContract, onContinue), tag = "compatibility_check")
        }
    }

    /**
     * Uses the default empty tag, so this is skipped whenever any ComposeBottomSheet is on top.
     */
    fun showTermsAndConditions(pageRes: PageResponse, onResult: (Boolean) -> Unit) =
        pageContract.showCustomDialog(TermsSheet(pageContract, pageRes, onResult))

    fun handleTokenExpired() {
        pageContract.showToast(messageResource = R.string.token_expired)
        // Pops every entry, dismissing each, until the stack is empty.
        while (pageContract.backStack.isNotEmpty())
            pageContract.backStack.pop().dismiss()
    }

}

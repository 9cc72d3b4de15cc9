package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.PlanDetailsArgs
import dialogs.CustomDialogWithAttachedViewModel
import pagecontract.PageContractAction

internal class FetchBundleDetailsHandler(
    private val viewModel: WeldeBexViewModel,
    private val bundleType: com.miveza.esimcarrierapp.utils.BundleType,
    private val bundleCode: String
) {
    suspend operator fun invoke(value: com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse?) {
        // Stored even when null, so a failed fetch clears the previous details.
        viewModel._bundleDetailsResponse = value
        value?.let {
            // Without a page contract the details are still stored, but no sheet is shown.
            viewModel.uiViewViewModelMediator?.pageContract?.let { contract ->
                val activityCtx = contract.context
                PlanDetailsBottomSheet(
                    activityCtx,
                    viewModel,
                    PlanDetailsArgs(it, bundleType, bundleCode),
                    PageContractAction(contract, 0)
                ).apply {
                    // Only one plan details sheet is shown on top of the stack at a time
                    if (!contract.dialogStack.isEmpty()) {
                        val top = contract.dialogStack.peek()
                        // A top dialog of another kind never blocks the sheet. Only an attached
                        // dialog tagged PlanDetailsBottomSheet does.
                        if (top is CustomDialogWithAttachedViewModel<*, *>) {
                            if ("PlanDetailsBottomSheet" != top.tag) {
                                // The sheet is presented before it is pushed, so the stack only
                                // holds sheets that were shown.
                                strategy.present()
                                contract.dialogStack.push(this)
                            }
                        } else {
                            strategy.present()
                            contract.dialogStack.push(this)
                        }
                    } else {
                        strategy.present()
                        contract.dialogStack.push(this)
                    }
                }
            }
        }
    }
}

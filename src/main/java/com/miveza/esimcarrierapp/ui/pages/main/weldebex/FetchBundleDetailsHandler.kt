/*
 * Stores the fetched bundle details on the view model. When the details are non-null and a page
 * contract exists, it builds a plan details bottom sheet for them. The sheet is committed and
 * pushed onto the contract's back stack unless the top entry is already a bottom sheet tagged
 * "PlanDetailsBottomSheet".
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.PlanDetailsArgs
import app.ui.sheet.ViewBindingBottomSheet

internal class FetchBundleDetailsHandler(
    private val viewModel: WeldeBexViewModel,
    private val bundleType: com.miveza.esimcarrierapp.utils.BundleType,
    private val bundleCode: String
) {
    suspend operator fun invoke(value: com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse?) {
        // The assignment runs before the null check, so a null response clears any earlier
        // details.
        viewModel._bundleDetailsResponse = value
        value?.let {
            // Without a mediator or a page contract, the details are still stored but no sheet is
            // built.
            viewModel.uiViewViewModelMediator?.pageContract?.let { contract ->
                val activityCtx = contract.appCompatActivity
                PlanDetailsBottomSheet(
                    activityCtx,
                    viewModel,
                    PlanDetailsArgs(it, bundleType, bundleCode),
                    contract
                ).apply {
                    // Only one plan details sheet is shown on top of the stack at a time
                    if (!contract.backStack.isEmpty()) {
                        // peek only reads the top entry and leaves the stack unchanged.
                        val top = contract.backStack.peek()
                        if (top is ViewBindingBottomSheet) {
                            // If the top entry is already a plan details sheet, the new sheet is
                            // built but is neither committed nor pushed.
                            if ("PlanDetailsBottomSheet" != top.tag) {
                                strategy.commit()
                                contract.backStack.push(this)
                            }
                        } else {
                            // A top entry that is not a bottom sheet never blocks the new sheet.
                            strategy.commit()
                            contract.backStack.push(this)
                        }
                    } else {
                        // With an empty stack, the sheet is always committed and becomes the only
                        // entry.
                        strategy.commit()
                        contract.backStack.push(this)
                    }
                }
            }
        }
    }
}

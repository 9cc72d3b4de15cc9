/*
 * Shows the fetched terms page through the view model's mediator, with a callback that sets the
 * checkbox. It is skipped when the mediator is null.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse

internal class TermsAndConditionsHandler(private val sheet: PlanDetailsBottomSheet) :
    (PageResponse) -> Unit {
    override fun invoke(response: PageResponse) {
        sheet.viewModel.uiViewViewModelMediator?.showTermsAndConditions(
            response,
            CheckedStateSetter(sheet)
        )
    }
}

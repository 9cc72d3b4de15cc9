/*
 * Runs the affiliation use case on a code and collects the resulting flow through the view model,
 * sending successes to a validation handler and errors to a toast.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class AffiliationValidator(private val viewModel: WeldeBexViewModel) : (String) -> Unit {
    override fun invoke(affiliation: String) {
        val flow = viewModel.affiliationUseCase.execute(affiliation)
        viewModel.collect(
            dataFlow = flow,
            onSuccess = AffiliationValidationHandler(viewModel)::invoke,
            onError = AffiliationErrorToast(viewModel)
        )
    }
}

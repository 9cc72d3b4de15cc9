/*
 * Hands each non-null affiliation to the view model for program validation and skips null values
 * silently.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel

internal class AffiliationValidationHandler(
    private val viewModel: WeldeBexViewModel
) {
    suspend operator fun invoke(value: AffiliationModel?) {
        value?.let { viewModel.validateAffiliationProgram(it) }
    }
}

/*
 * Picks an affiliation code, preferring the one passed in over the view model's stored one, and
 * validates it only when it is non-empty.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class AffiliationInitializer(
    private val affiliation: String?,
    private val viewModel: WeldeBexViewModel
) {
    fun run() {
        val code = affiliation ?: viewModel.getAffiliateModel()
        // A passed empty string does not fall back to the stored code; it simply skips validation.
        code.takeIf { it.isNotEmpty() }?.let {
            AffiliationValidator(viewModel).invoke(it)
        }
    }
}

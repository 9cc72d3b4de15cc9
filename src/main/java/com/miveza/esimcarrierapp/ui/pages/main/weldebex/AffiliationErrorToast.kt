/*
 * Shows the error's text argument as a toast through the view model and ignores both integers.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class AffiliationErrorToast(
    private val viewModel: WeldeBexViewModel
) : (Int, String, Int) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Int) {
        viewModel.showToast(p2)
    }
}

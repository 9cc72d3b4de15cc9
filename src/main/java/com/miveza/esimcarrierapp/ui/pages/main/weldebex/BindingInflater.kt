/*
 * Inflates the bundle details layout with the sheet's own layout inflater each time it is invoked.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.databinding.BundleDetailsBinding

internal class BindingInflater(private val sheet: PlanDetailsBottomSheet) : () -> BundleDetailsBinding {
    override fun invoke(): BundleDetailsBinding =
        BundleDetailsBinding.inflate(sheet.layoutInflater)
}

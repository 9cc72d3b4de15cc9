/*
 * Returns the bundle detail response carried in the sheet's arguments, read afresh on each call.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class BundleDetailsResponseGetter(private val sheet: PlanDetailsBottomSheet) : () -> BundleDetailResponse {
    override fun invoke(): BundleDetailResponse = sheet.args.bundleDetailsResponse
}

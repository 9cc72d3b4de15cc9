package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest

/**
 * Handles buying a bundle after verifying login and applying affiliate/promo data.
 */
internal class TemporaryLoginAffiliation(
    private val viewModel: WeldeBexViewModel,
    private val usePromo: Boolean,
    private val affiliation: AffiliationModel?,
    private val planId: String,
    private val onComplete: () -> Unit
) : (AffiliationModel?) -> Unit {
    /**
     * The request is built from the constructor's [affiliation], not from the invoked argument.
     */
    override fun invoke(affiliationModel: AffiliationModel?) {
        val userCountry = viewModel.getUserCountry()
        val selectedCountries = viewModel.selectedCountry.value.map { it.first }
        // The promo code is sent only when [usePromo] is true; otherwise, or when none is stored,
        // an empty string.
        val promoCodeValue = if (usePromo) affiliation?.promoCode ?: "" else ""
        val affiliationId = affiliation?.affiliateID
        // Always paymentMethod 1 (card), with empty topUpCode and iccid; countries go as the first element of each
        // pair.
        viewModel.buyBundleAsLimitedUser(
            buyBundleRequest = BuyBundleRequest(
                bundleCode = planId,
                topUpCode = "",
                iccid = "",
                paymentMethod = 1,
                countryCode = userCountry,
                promoCode = promoCodeValue,
                searchedCountries = selectedCountries,
                affiliationID = affiliationId
            ),
            onSuccess = onComplete
        )
    }
}

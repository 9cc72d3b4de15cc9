/*
 * After a login, this stores the token, reads the saved affiliation, tries to redeem its promo
 * code, then buys the bundle as a limited user. Affiliations in the amount category first fetch
 * affiliate data and buy through TemporaryLoginAffiliation, while all others buy directly here. In
 * both paths onComplete is passed on as the purchase's success callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import app.weldebex.ErrorResult
import app.weldebex.SuccessResult
import kotlinx.coroutines.flow.firstOrNull

/**
 * Handles login verification, promo redemption, and bundle purchase for limited users.
 * Applies category rules (amount vs others) based on affiliation data.
 */
internal suspend fun WeldeBexViewModel.temporaryLoginSuspend(
    loginResponse: AccessToken?,
    planId: String,
    onComplete: () -> Unit
) {
    // A null response or null token ends here, with nothing saved or bought.
    val accessToken = loginResponse?.token ?: return
    (prefStore as PrefsStoreRepository).saveToken(accessToken)
    val affiliationModel = (prefsStore as PrefsStoreRepository).getAffiliationModel().firstOrNull()
    // With no saved affiliation, redemption is still attempted with an empty code.
    val promoCode = affiliationModel?.promoCode ?: ""
    val promoResult = redeemPromoCode(promoCode, planId).await()
    // Any result other than SuccessResult, errors included, keeps the promo out of the purchase.
    val promoSuccess = when (promoResult) {
        is SuccessResult -> true
        else -> false
    }

    when (affiliationModel?.getAffiliationCategory()) {
        AffiliationCategory.AMOUNT -> {
            affiliateData(affiliationModel?.affiliateID.orEmpty(), onSuccess = TemporaryLoginAffiliation(this, promoSuccess, affiliationModel, planId, onComplete))
        }
        else -> {
            val userCountry = getUserCountry()
            val selectedCountries = selectedCountry.value.map { it.first }
            // The promo code goes into the request only when redemption succeeded; otherwise the
            // field is empty.
            val promoCodeValue = if (promoSuccess) affiliationModel?.promoCode ?: "" else ""
            val affiliationId = affiliationModel?.affiliateID
            buyBundleAsLimitedUser(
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
}

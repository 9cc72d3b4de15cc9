package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import repository.BundlesRepository

class BuyBundleUseCase(private val bundlesRepository: BundlesRepository) {

    /**
     * Mutates the caller's request in place before sending it.
     */
    suspend operator fun invoke(buyBundleRequest: BuyBundleRequest) :Any {
        // An empty affiliation ID is sent as null; the promo code is cleared when an affiliation ID is present.
        buyBundleRequest.affiliationID = buyBundleRequest.affiliationID?.takeIf { it.isNotEmpty() } ?: null
        // With affiliationID "A1" and promoCode "SAVE", "" is sent. With a null affiliationID,
        // "SAVE" is kept.
        buyBundleRequest.promoCode = buyBundleRequest.affiliationID?.takeIf { it.isNotEmpty() }?.run { "" } ?: buyBundleRequest.promoCode

        return bundlesRepository.buyBundle(buyBundleRequest)
    }
}

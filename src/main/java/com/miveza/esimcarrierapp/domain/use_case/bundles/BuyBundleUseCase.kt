/*
 * Normalises a bundle purchase request in place and submits it through BundlesRepository. execute
 * wraps the same call in ApiFlowWrapper, with the result cast to BaseResponse<BuyBundleResponse>.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse

class BuyBundleUseCase(private val bundlesRepository: BundlesRepository) {

    suspend operator fun invoke(buyBundleRequest: BuyBundleRequest) :Any {
        // An empty affiliation ID is sent as null; the promo code is cleared when an affiliation ID is present.
        buyBundleRequest.affiliationID = buyBundleRequest.affiliationID?.takeIf { it.isNotEmpty() } ?: null
        // The line above has already turned an empty ID into null, so only a non-empty ID blanks
        // the promo code. ID "A1" with promo "SAVE" sends promo "", while ID "" keeps "SAVE". The
        // caller's request object is changed.
        buyBundleRequest.promoCode = buyBundleRequest.affiliationID?.takeIf { it.isNotEmpty() }?.run { "" } ?: buyBundleRequest.promoCode

        return bundlesRepository.buyBundle(buyBundleRequest)
    }

    fun execute(buyBundleRequest: BuyBundleRequest) = ApiFlowWrapper().invoke(suspend { invoke(buyBundleRequest) as BaseResponse<BuyBundleResponse> })
}

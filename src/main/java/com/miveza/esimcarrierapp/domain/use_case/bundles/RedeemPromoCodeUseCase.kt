/*
 * Redeems a promo code against a bundle by packing both strings into a RedeemCodeRequest for
 * BundlesRepository.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemCodeRequest
import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class RedeemPromoCodeUseCase (private val bundlesRepository: BundlesRepository) {
    /**
     * Argument order matters: the first string is the promo code and the second the bundle code,
     * as execute passes them.
     */
    suspend operator fun invoke(string: String,string2: String) = bundlesRepository.redeemPromoCode(RedeemCodeRequest(string, string2))

    fun execute(promoCode: String, bundleCode: String) = ApiFlowWrapper().invoke(suspend { invoke(promoCode, bundleCode) })
}

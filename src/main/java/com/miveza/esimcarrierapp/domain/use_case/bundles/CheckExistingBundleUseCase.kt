/*
 * Asks BundlesRepository whether a bundle already exists for a given code and returns the
 * CheckBundleResponse inside a BaseResponse.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.CheckBundleResponse

class CheckExistingBundleUseCase(private val bundlesRepository: BundlesRepository) {

    suspend operator fun invoke(countryCode: String): BaseResponse<CheckBundleResponse> =
        bundlesRepository.checkExistingBundle(countryCode)

    /**
     * The string given to execute is passed unchanged as invoke's countryCode argument.
     */
    fun execute(bundleCode: String) = ApiFlowWrapper().invoke(suspend { invoke(bundleCode) })
}

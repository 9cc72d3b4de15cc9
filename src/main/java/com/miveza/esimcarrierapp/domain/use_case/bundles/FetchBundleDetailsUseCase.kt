/*
 * Loads the details of one bundle by its code from BundlesRepository. invoke returns the response
 * directly, while execute runs the same suspend call through a new ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse

class FetchBundleDetailsUseCase(private val bundlesRepository: BundlesRepository) {

    suspend operator fun invoke(bundleCode:String): BaseResponse<BundleDetailsResponse> =
        bundlesRepository.fetchBundleDetails(bundleCode)

    fun execute(bundleCode: String) = ApiFlowWrapper().invoke(suspend { invoke(bundleCode) })
}

/*
 * Loads the list of bundles for a region from BundlesRepository, either directly or through
 * ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse

class FetchBundlesByRegionUseCase(private val bundlesRepository: BundlesRepository) {

    suspend operator fun invoke(countryCode: String): BaseResponse<List<BundlesByRegionResponse>> =
        bundlesRepository.fetchBundlesByRegion(countryCode)

    /**
     * The regionCode passed here reaches the repository as invoke's countryCode parameter, so both
     * names carry the same value.
     */
    fun execute(regionCode: String) = ApiFlowWrapper().invoke(suspend { invoke(regionCode) })
}

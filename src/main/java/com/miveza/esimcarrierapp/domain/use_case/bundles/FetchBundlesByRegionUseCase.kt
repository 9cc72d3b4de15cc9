package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository

class FetchBundlesByRegionUseCase(private val bundlesRepository: BundlesRepository) {

    /**
     * Repository exceptions propagate. Nothing is mapped to a Resource here.
     */
    suspend operator fun invoke(countryCode: String): FetchBundlesByRegionResponse =
        bundlesRepository.fetchBundlesByRegion(countryCode)
}

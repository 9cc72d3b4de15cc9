package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository

class FetchBundleDetailsUseCase(private val bundlesRepository: BundlesRepository) {

    /**
     * Looks up one bundle by code. Repository exceptions reach the caller unchanged.
     */
    suspend operator fun invoke(bundleCode:String): FetchBundleDetailsResponse =
        bundlesRepository.fetchBundleDetails(bundleCode)

}

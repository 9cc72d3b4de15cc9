package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository

class CheckExistingBundleUseCase(private val bundlesRepository: BundlesRepository) {

    /**
     * Repository exceptions propagate. No Resource wrapping happens here.
     */
    suspend operator fun invoke(countryCode: String): CheckExistingBundleResponse =
        bundlesRepository.checkExistingBundle(countryCode)
}

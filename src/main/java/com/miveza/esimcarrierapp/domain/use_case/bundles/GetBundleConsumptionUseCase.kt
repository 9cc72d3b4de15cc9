package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository

class GetBundleConsumptionUseCase (private val bundlesRepository: BundlesRepository) {
    /**
     * Passes the string straight to the repository with no checks here.
     */
    suspend operator fun invoke(string: String) = bundlesRepository.getBundleConsumption(string)
}

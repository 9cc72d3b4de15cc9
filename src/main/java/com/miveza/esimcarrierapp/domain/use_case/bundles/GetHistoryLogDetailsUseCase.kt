package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository

class GetHistoryLogDetailsUseCase (
    private val bundlesRepository: BundlesRepository
) {
    /**
     * Forwards the given string unchanged to the repository, without any checks.
     */
    suspend operator fun invoke(string: String) = bundlesRepository.getHistoryLogDetails(string)
}

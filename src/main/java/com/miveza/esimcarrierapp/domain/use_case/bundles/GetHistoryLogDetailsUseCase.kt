/*
 * Fetches history log details for one history ID from BundlesRepository; execute passes that
 * suspend call to a new ApiFlowWrapper to run.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class GetHistoryLogDetailsUseCase (
    private val bundlesRepository: BundlesRepository
) {
    suspend operator fun invoke(string: String) = bundlesRepository.getHistoryLogDetails(string)

    fun execute(historyId: String) = ApiFlowWrapper().invoke(suspend { invoke(historyId) })
}

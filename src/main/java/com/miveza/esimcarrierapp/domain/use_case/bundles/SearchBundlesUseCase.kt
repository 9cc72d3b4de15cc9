/*
 * Forwards a caller-built SearchBundlesRequest unchanged to BundlesRepository's searchBundles.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest
import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class SearchBundlesUseCase (private val bundlesRepository: BundlesRepository) {
    suspend operator fun invoke(searchBundlesRequest: SearchBundlesRequest) = bundlesRepository.searchBundles(searchBundlesRequest)

    /**
     * Hands the search to a new ApiFlowWrapper as a suspend lambda, so the request runs only when
     * the wrapper calls it.
     */
    fun execute(searchBundlesRequest: SearchBundlesRequest) = ApiFlowWrapper().invoke(suspend { invoke(searchBundlesRequest) })
}

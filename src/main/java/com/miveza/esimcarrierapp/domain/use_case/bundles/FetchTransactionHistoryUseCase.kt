/*
 * Requests an ICCID's transaction history from BundlesRepository with the fixed arguments 0 and
 * 1000, and offers the call through ApiFlowWrapper via execute.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class FetchTransactionHistoryUseCase (private val bundlesRepository: BundlesRepository) {
    suspend operator fun invoke(string: String) = bundlesRepository.getTransactionHistory(string, 0,1000)

    fun execute(iccid: String) = ApiFlowWrapper().invoke(suspend { invoke(iccid) })
}

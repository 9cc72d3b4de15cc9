/*
 * Calls BundlesRepository's getHistoryLogDetailsLimited, which takes no arguments, either directly
 * or through execute, which hands the call to ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class GetHistoryLogDetailsLimitedUseCase (
    private val bundlesRepository: BundlesRepository
) {
    suspend operator fun invoke() = bundlesRepository.getHistoryLogDetailsLimited()

    fun execute() = ApiFlowWrapper().invoke(suspend { invoke() })
}

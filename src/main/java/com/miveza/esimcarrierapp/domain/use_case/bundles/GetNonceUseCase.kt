/*
 * Requests a nonce from BundlesRepository, sending a newly built IntegrityRequest with default
 * constructor values each time, directly or through execute via ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.IntegrityRequest
import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class  GetNonceUseCase (private val bundlesRepository: BundlesRepository) {
    suspend operator fun invoke() = bundlesRepository.getNonce(IntegrityRequest())

    fun execute() = ApiFlowWrapper().invoke(suspend { invoke() })
}

/*
 * Asks BundlesRepository for the bundle consumption of the given ICCID; execute passes that
 * suspend call to a new ApiFlowWrapper to run.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class GetBundleConsumptionUseCase (private val bundlesRepository: BundlesRepository) {
    suspend operator fun invoke(string: String) = bundlesRepository.getBundleConsumption(string)

    fun execute(iccid: String) = ApiFlowWrapper().invoke(suspend { invoke(iccid) })
}

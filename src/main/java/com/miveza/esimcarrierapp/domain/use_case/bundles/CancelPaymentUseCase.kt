/*
 * Sends a payment cancellation body to BundlesRepository and returns its response holding a list
 * of strings.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody
import repository.BundlesRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class CancelPaymentUseCase (
    private val bundlesRepository: BundlesRepository
){
     suspend operator fun invoke(cancelPaymentBody: CancelPaymentBody): BaseResponse<List<String>> =
        bundlesRepository.cancelPayment(cancelPaymentBody)

    /**
     * Each execute call builds a new ApiFlowWrapper around the same suspend call, so no wrapper
     * instance is shared between calls.
     */
    fun execute(cancelPaymentBody: CancelPaymentBody) = ApiFlowWrapper().invoke(suspend { invoke(cancelPaymentBody) })
}

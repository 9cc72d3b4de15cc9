package com.miveza.esimcarrierapp.domain.use_case.bundles

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody
import repository.BundlesRepository

class CancelPaymentUseCase (
    private val bundlesRepository: BundlesRepository
){
     /**
      * Forwards the body unchanged. Repository exceptions reach the caller because nothing is
      * caught or wrapped here.
      */
     suspend operator fun invoke(cancelPaymentBody: CancelPaymentBody): BaseResponse<List<String>> =
        bundlesRepository.cancelPayment(cancelPaymentBody)

}

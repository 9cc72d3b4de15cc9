/*
 * Binds one voucher request to the redeem API call as a suspend block with no arguments. The
 * extension runs the use case with a request and casts its untyped flow to the redeem response
 * type.
 */
package com.miveza.esimcarrierapp.domain.use_case

import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import kotlinx.coroutines.flow.Flow
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemVoucherResponse

internal class RedeemVoucherBlock(val useCase: RedeemVoucherUseCase, val request: RedeemVoucherRequest) :
    suspend () -> Any?
{
    override suspend fun invoke() = useCase.repository.api.redeemVoucher(request)
}

@Suppress("UNCHECKED_CAST")
fun RedeemVoucherUseCase.execute(voucherRequest: RedeemVoucherRequest) =
    invoke(voucherRequest) as Flow<Resource<RedeemVoucherResponse>>

/*
 * Fetches an account's transaction history through the bundles repository's API, with execute
 * casting the result to a typed flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder
import kotlinx.coroutines.flow.Flow
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse

suspend operator fun TransactionHistoryUseCase.invoke(accountId: String) =
    (this.bundlesRepository as ApiHolder).api.transactionHistory(accountId, 0, 1000)

/**
 * The iccid argument is passed on as the accountId, followed by the fixed values 0 and 1000.
 */
@Suppress("UNCHECKED_CAST")
fun TransactionHistoryUseCase.execute(iccid: String) = invoke(iccid) as Flow<Resource<TransactionHistoryResponse>>

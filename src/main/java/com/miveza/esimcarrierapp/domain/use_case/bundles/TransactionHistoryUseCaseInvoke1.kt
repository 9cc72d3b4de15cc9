package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder

/**
 * Paging arguments are fixed at 0 and 1000 for every call.
 */
suspend operator fun TransactionHistoryUseCase.invoke(accountId: String) =
    (this.bundlesRepository as ApiHolder).api.transactionHistory(accountId, 0, 1000)

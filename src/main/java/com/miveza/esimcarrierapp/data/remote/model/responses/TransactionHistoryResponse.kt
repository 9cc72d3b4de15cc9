package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Each field may be null, including the history list and both view flags.
 */
data class TransactionHistoryResponse(
    @field:b_2("active_bundle")
    val activeBundle: ActiveBundle?,

    @field:b_2("transaction_history")
    val transactionHistory: List<TransactionHistory>?,

    @field:b_2("view_consumption")
    val viewConsumption: Boolean?,

    @field:b_2("view_topup")
    val viewTopup: Boolean?
)

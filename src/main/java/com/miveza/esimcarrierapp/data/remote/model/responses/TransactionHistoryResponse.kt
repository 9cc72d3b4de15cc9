/*
 * Gson model for the whole history reply: an ActiveBundle, a list of TransactionHistory records,
 * and two Boolean flags.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Each part is nullable, so a reply that leaves any key out still parses.
 */
data class TransactionHistoryResponse(
    @field:SerializedName("active_bundle")
    val activeBundle: ActiveBundle?,

    @field:SerializedName("transaction_history")
    val transactionHistory: List<TransactionHistory>?,

    @field:SerializedName("view_consumption")
    val viewConsumption: Boolean?,

    @field:SerializedName("view_topup")
    val viewTopup: Boolean?
)

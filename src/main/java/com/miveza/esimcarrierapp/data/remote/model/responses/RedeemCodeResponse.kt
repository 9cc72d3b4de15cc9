/*
 * Holds the price left after a redeemed code and the discount that was applied.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class RedeemCodeResponse (
    @SerializedName("new_price") val newPrice: Double?,
    @SerializedName("discount") val discount: Double?
)

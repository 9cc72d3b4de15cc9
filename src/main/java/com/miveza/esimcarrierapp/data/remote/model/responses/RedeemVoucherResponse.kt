/*
 * Holds whether a redeemed voucher is now deactivated and the amount it added.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponse (
    @SerializedName("voucher_is_deactivated") val voucherIsDeactivated: Boolean?,
    @SerializedName("amount_added") val amountAdded: Float?
)

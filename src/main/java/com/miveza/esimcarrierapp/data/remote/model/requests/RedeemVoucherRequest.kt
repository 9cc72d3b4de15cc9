/*
 * Body carrying one voucher code under the redeem_code JSON key.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest(
    @SerializedName("redeem_code") val redeemCode: String?
)

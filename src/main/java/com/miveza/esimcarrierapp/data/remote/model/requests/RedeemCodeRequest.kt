/*
 * Body pairing a promo code with the bundle code it applies to.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class RedeemCodeRequest(
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("bundle_code") val bundleCode: String?
)

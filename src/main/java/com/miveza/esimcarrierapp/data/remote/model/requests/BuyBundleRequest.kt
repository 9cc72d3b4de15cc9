/*
 * Request body for buying a bundle or a top-up, serialized with Gson so each annotated property
 * goes out under its snake_case JSON key.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only the first five values lack defaults and must be passed; promoCode, affiliationID and
 * appToken are var, so callers can set them after construction.
 */
data class BuyBundleRequest(
    @SerializedName("bundle_code") val bundleCode: String?,
    @SerializedName("topup_code") val topUpCode: String?,
    val iccid: String?,
    @SerializedName("payment_method") val paymentMethod: Int?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("version_token") val versionToken: String? = "VERSION_TOKEN_PLACEHOLDER",
    @SerializedName("promo_code") var promoCode: String = "",
    @SerializedName("searched_countries") val searchedCountries: List<String> = emptyList(),
    @SerializedName("request_ip") val requestIp: String? = "127.0.0.1",
    @SerializedName("affiliate_id") var affiliationID: String? = null,
    @SerializedName("app_token") var appToken: String? = null
)

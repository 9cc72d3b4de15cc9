package com.miveza.esimcarrierapp.data.remote.model.requests

import ef.JsonFieldName

/**
 * promoCode defaults to an empty string, not null. promoCode, affiliationID and appToken are var,
 * so they can be set after construction.
 */
data class BuyBundleRequest(
    @JsonFieldName("bundle_code") val bundleCode: String?,
    @JsonFieldName("topup_code") val topUpCode: String?,
    val iccid: String?,
    @JsonFieldName("payment_method") val paymentMethod: Int?,
    @JsonFieldName("country_code") val countryCode: String?,
    @JsonFieldName("version_token") val versionToken: String? = "VERSION_TOKEN_PLACEHOLDER",
    @JsonFieldName("promo_code") var promoCode: String = "",
    @JsonFieldName("searched_countries") val searchedCountries: List<String> = emptyList(),
    @JsonFieldName("request_ip") val requestIp: String? = "127.0.0.1",
    @JsonFieldName("affiliate_id") var affiliationID: String? = null,
    @JsonFieldName("app_token") var appToken: String? = null
)

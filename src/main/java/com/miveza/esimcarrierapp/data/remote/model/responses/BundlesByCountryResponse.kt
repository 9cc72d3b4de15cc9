package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Unlike BundleInfoResponse, country fields are single strings and gprsLimit is a String, not a
 * Float.
 */
data class BundlesByCountryResponse(
    @field:b_2("bundle_name") val bundleName: String?,
    @field:b_2("country_code") val countryCode: String?,
    @field:b_2("bundle_code") val bundleCode: String?,
    val country: String?,
    val price: Float?,
    @field:b_2("currency_code") val currencyCode: String?,
    val validity: Int?,
    @field:b_2("gprs_limit") val gprsLimit: String?,
    @field:b_2("data_unit") val dataUnit: String?,
    @field:b_2("bundle_marketing_name") val bundleMarketingName: String?
)

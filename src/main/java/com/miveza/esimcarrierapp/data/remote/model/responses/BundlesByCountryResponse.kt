/*
 * Describes one bundle for a single country as Gson reads it. Unlike BundleInfoResponse, the
 * country fields are single strings and gprsLimit is text, and any field is null when its key is
 * absent.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class BundlesByCountryResponse(
    @field:SerializedName("bundle_name") val bundleName: String?,
    @field:SerializedName("country_code") val countryCode: String?,
    @field:SerializedName("bundle_code") val bundleCode: String?,
    val country: String?,
    val price: Float?,
    @field:SerializedName("currency_code") val currencyCode: String?,
    val validity: Int?,
    @field:SerializedName("gprs_limit") val gprsLimit: String?,
    @field:SerializedName("data_unit") val dataUnit: String?,
    @field:SerializedName("bundle_marketing_name") val bundleMarketingName: String?
)

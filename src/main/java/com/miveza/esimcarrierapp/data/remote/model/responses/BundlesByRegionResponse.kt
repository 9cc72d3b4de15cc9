package com.miveza.esimcarrierapp.data.remote.model.responses

import serialization.JsonFieldName

data class BundlesByRegionResponse(
    @JsonFieldName("bundle_name")
    val bundleName: String?,

    @JsonFieldName("bundle_code")
    val bundleCode: String?,

    @JsonFieldName("region_name")
    val regionName: String?,

    @JsonFieldName("country_code")
    val countryCode: List<String>?,

    val country: List<String>?,

    @JsonFieldName("count_countries")
    val countCountries: Int?,

    val price: Float?,

    @JsonFieldName("currency_code")
    val currencyCode: String?,

    val validity: Int?,

    @JsonFieldName("gprs_limit")
    val gprsLimit: String?,

    @JsonFieldName("data_unit")
    val dataUnit: String?,

    @JsonFieldName("bundle_marketing_name")
    val bundleMarketingName: String?
) : BundleResponse {

    fun getBundleCategory(): String {
        return when {
            // Checked first, so one country means "country" even when regionName is set; a null
            // list falls through.
            country?.size == 1 -> "country"
            regionName.isNullOrEmpty() -> "global"
            else -> "region"
        }
    }

    /**
     * A null limit stays null, but a non-numeric string makes toFloat throw NumberFormatException
     * instead of returning null.
     */
    fun getGprsLimitAsFloat(): Float? = gprsLimit?.toFloat()
}

/*
 * Gson-mapped description of one data bundle in a region listing, implementing BundleResponse. It
 * also sorts the bundle into a category and parses its text data limit into a number.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class BundlesByRegionResponse(
    @SerializedName("bundle_name")
    val bundleName: String?,

    @SerializedName("bundle_code")
    val bundleCode: String?,

    @SerializedName("region_name")
    val regionName: String?,

    @SerializedName("country_code")
    val countryCode: List<String>?,

    val country: List<String>?,

    @SerializedName("count_countries")
    val countCountries: Int?,

    val price: Float?,

    @SerializedName("currency_code")
    val currencyCode: String?,

    val validity: Int?,

    @SerializedName("gprs_limit")
    val gprsLimit: String?,

    @SerializedName("data_unit")
    val dataUnit: String?,

    @SerializedName("bundle_marketing_name")
    val bundleMarketingName: String?
) : BundleResponse {

    /**
     * An exactly-one-entry country list wins over any regionName, so ["FR"] gives "country". A
     * null or larger list with empty regionName gives "global".
     */
    fun getBundleCategory(): String {
        return when {
            country?.size == 1 -> "country"
            regionName.isNullOrEmpty() -> "global"
            else -> "region"
        }
    }

    /**
     * A null limit stays null, but non-numeric text such as "unlimited" throws
     * NumberFormatException.
     */
    fun getGprsLimitAsFloat(): Float? = gprsLimit?.toFloat()
}

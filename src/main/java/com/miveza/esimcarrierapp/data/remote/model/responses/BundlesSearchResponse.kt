/*
 * Holds one bundle entry from a search result, filled by Gson from JSON. @SerializedName maps each
 * snake_case key to its property, and validity, which has no annotation, binds to a key of the
 * same name.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its value null and callers
 * must handle that. Implementing BundleResponse lets an entry be passed wherever that type is
 * expected.
 */
data class BundlesSearchResponse(
    @SerializedName("bundle_category")
    val bundleCategory: String?,
    @SerializedName("bundle_name")
    val bundleName: String?,
    @SerializedName("bundle_marketing_name")
    val bundleMarketingName: String?,
    @SerializedName("bundle_code")
    val bundleCode: String?,
    @SerializedName("region_code")
    val regionCode: String?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("retail_price")
    val retailPrice: Float?,
    @SerializedName("country_code")
    val countryCodes: List<String>?,
    @SerializedName("country_name")
    val countryNames: List<String>?,
    val validity: Int?,
    @SerializedName("gprs_limit")
    val gprsLimit: Float?,
    @SerializedName("data_unit")
    val dataUnit: String?,
    @SerializedName("currency_code_list")
    val currencyCodeList: List<String>?
) : BundleResponse

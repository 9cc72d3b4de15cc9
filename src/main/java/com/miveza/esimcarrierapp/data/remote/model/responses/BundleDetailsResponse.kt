package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * One plan's details, as the plan details sheet shows them.
 */
data class BundleDetailsResponse(
    @SerializedName("bundle_name") val bundleName: String?,
    @SerializedName("region_code") val regionCode: String?,
    @SerializedName("country_code") val countryCode: List<String>?,
    @SerializedName("country_list") val countryList: List<String>?,
    @SerializedName("price") val price: Float?,
    @SerializedName("validity") val validity: Int?,
    @SerializedName("gprs_limit") val gprsLimit: String?,
    @SerializedName("data_unit") val dataUnit: String?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("plan_type") val planType: String?,
    @SerializedName("activity_policy") val activityPolicy: String?
)

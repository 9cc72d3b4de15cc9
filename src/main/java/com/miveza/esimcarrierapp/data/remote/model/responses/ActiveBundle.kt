/*
 * Holds one purchased bundle as Gson decodes it from snake_case JSON keys, with coverage matched
 * by its own name. Every property is nullable, so a key missing from the response leaves that
 * value null. Amount paid and data amount arrive as numbers, while the validity amount and the
 * dates stay as raw strings.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class ActiveBundle(
    @field:SerializedName("amount_paid")
    val amountPaid: Double?,

    @field:SerializedName("bundle_code")
    val bundleCode: String?,

    @field:SerializedName("bundle_name")
    val bundleName: String?,

    @field:SerializedName("bundle_type")
    val bundleType: String?,

    @field:SerializedName("country_code_list")
    val countryCodeList: List<String>?,

    @field:SerializedName("country_list")
    val countryList: List<String>?,

    val coverage: String?,

    @field:SerializedName("data_amount")
    val dataAmount: Double?,

    @field:SerializedName("data_unit")
    val dataUnit: String?,

    @field:SerializedName("display_name")
    val displayName: String?,

    @field:SerializedName("order_number")
    val orderNumber: String?,

    @field:SerializedName("payment_date")
    val paymentDate: String?,

    @field:SerializedName("sent_via")
    val sentVia: String?,

    @field:SerializedName("validity_amount")
    val validityAmount: String?,

    @field:SerializedName("validity_date")
    val validityDate: String?
)

/*
 * Gson model for one purchase record in a transaction-history reply, with each property read from
 * the snake_case JSON key named in its SerializedName annotation on the backing field. Every
 * property is nullable, so a key missing from the JSON leaves that property null.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The coverage property has no annotation, so Gson matches it by its own name. The validityAmount
 * property is a String while amountPaid and dataAmount are Doubles.
 */
data class TransactionHistory(
    @field:SerializedName("amount_paid")
    val amountPaid: Double?,

    @field:SerializedName("bundle_code")
    val bundleCode: String?,

    @field:SerializedName("bundle_name")
    val bundleName: String?,

    @field:SerializedName("bundle_type")
    val bundleType: String?,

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
    val validityDate: String?,

    @field:SerializedName("display_status")
    val displayStatus: String?
)

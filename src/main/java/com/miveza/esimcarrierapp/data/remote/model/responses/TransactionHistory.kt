package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Every field is nullable, so any value may be missing. The validity values are strings, while
 * amountPaid and dataAmount are numbers.
 */
data class TransactionHistory(
    @field:b_2("amount_paid")
    val amountPaid: Double?,

    @field:b_2("bundle_code")
    val bundleCode: String?,

    @field:b_2("bundle_name")
    val bundleName: String?,

    @field:b_2("bundle_type")
    val bundleType: String?,

    val coverage: String?,

    @field:b_2("data_amount")
    val dataAmount: Double?,

    @field:b_2("data_unit")
    val dataUnit: String?,

    @field:b_2("display_name")
    val displayName: String?,

    @field:b_2("order_number")
    val orderNumber: String?,

    @field:b_2("payment_date")
    val paymentDate: String?,

    @field:b_2("sent_via")
    val sentVia: String?,

    @field:b_2("validity_amount")
    val validityAmount: String?,

    @field:b_2("validity_date")
    val validityDate: String?,

    @field:b_2("display_status")
    val displayStatus: String?
)

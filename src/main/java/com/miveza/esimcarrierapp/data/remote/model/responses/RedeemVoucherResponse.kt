package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Both fields are nullable; amountAdded is Float, not Double.
 */
data class RedeemVoucherResponse (
    @b_2("voucher_is_deactivated") val voucherIsDeactivated: Boolean?,
    @b_2("amount_added") val amountAdded: Float?
)

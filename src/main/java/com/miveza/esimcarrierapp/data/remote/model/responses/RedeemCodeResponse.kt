package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Either value may be null; nothing here links newPrice to discount.
 */
data class RedeemCodeResponse (
    @b_2("new_price") val newPrice: Double?,
    @b_2("discount") val discount: Double?
)

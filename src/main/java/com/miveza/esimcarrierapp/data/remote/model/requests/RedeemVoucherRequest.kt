package com.miveza.esimcarrierapp.data.remote.model.requests

import ef.JsonFieldName

/**
 * Carries a single nullable code, sent under the "redeem_code" key.
 */
data class RedeemVoucherRequest(
    @JsonFieldName("redeem_code") val redeemCode: String?
)

package com.miveza.esimcarrierapp.data.remote.model.requests

import ef.JsonFieldName

/**
 * Pairs a promo code with a bundle code. Both are nullable and have no defaults.
 */
data class RedeemCodeRequest(
    @JsonFieldName("promo_code") val promoCode: String?,
    @JsonFieldName("bundle_code") val bundleCode: String?
)

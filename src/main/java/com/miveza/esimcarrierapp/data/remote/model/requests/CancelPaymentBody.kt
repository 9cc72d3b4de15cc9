package com.miveza.esimcarrierapp.data.remote.model.requests

import ef.JsonFieldName

/**
 * paymentIntentId is non-null, so this body cannot be built without an intent id.
 */
data class CancelPaymentBody(
    @JsonFieldName("payment_intent_id") val paymentIntentId: String
)

/*
 * Gson body carrying one payment intent id under the payment_intent_id key.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class CancelPaymentBody(
    @SerializedName("payment_intent_id") val paymentIntentId: String
)

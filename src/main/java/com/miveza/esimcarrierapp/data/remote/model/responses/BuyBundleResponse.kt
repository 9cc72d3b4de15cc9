/*
 * Carries the parsed reply to a bundle purchase request: payment keys and identifiers, a history
 * log id and a QR code PIN. Gson reads each one from the snake_case key named in @SerializedName.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key missing from the reply stays null, and url binds to a key of
 * the same name.
 */
data class BuyBundleResponse(
    @SerializedName("access_permission")
    val accessPermission: Int?,
    @SerializedName("client_secret")
    val clientSecret: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("ephemeral_key")
    val ephemeralKey: String?,
    @SerializedName("history_log_id")
    val historyLogId: String?,
    @SerializedName("payment_method")
    val paymentMethod: Int?,
    @SerializedName("payment_otp")
    val paymentOtp: String?,
    @SerializedName("publishable_key")
    val publishableKey: String?,
    @SerializedName("qr_code_pin")
    val qrCodePin: String?,
    val url: String?,
    @SerializedName("payment_intent_id")
    val paymentIntentId: String?
)

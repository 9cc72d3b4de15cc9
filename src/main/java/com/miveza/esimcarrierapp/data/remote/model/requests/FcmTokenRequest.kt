package com.miveza.esimcarrierapp.data.remote.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The device's Firebase messaging token, sent after sign-in so the server can push to it.
 */
data class FcmTokenRequest(
    @SerializedName("fcm_token") val fcmToken: String?
)

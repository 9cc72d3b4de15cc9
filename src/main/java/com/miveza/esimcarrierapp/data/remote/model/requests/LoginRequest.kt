/*
 * Login body that is also Parcelable, so it can pass between Android components in an Intent or
 * Bundle; only email lacks a default.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginRequest(
    val email: String?,
    @SerializedName("version_token") val versionToken: String? = "VERSION_TOKEN_PLACEHOLDER",
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("refer_user_id") val referUserID: String? = null
) : Parcelable

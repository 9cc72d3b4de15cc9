package com.miveza.esimcarrierapp.data.remote.model.requests

import android.os.Parcelable
import ef.JsonFieldName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginRequest(
    val email: String?,
    @JsonFieldName("version_token") val versionToken: String? = "VERSION_TOKEN_PLACEHOLDER",
    @JsonFieldName("device_id") val deviceId: String? = null,
    @JsonFieldName("refer_user_id") val referUserID: String? = null
) : Parcelable

/*
 * Holds refresh and access tokens that Gson maps from refresh_token and access_token; both default
 * to null.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @SerializedName("refresh_token")
    val refreshToken : String? = null,
    @SerializedName("access_token")
    val accessToken : String? = null
)

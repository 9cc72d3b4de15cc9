package com.miveza.esimcarrierapp.data.remote.model

import json.JsonFieldName

/**
 * Both tokens are nullable and default to null, so either may be absent from the JSON.
 */
data class RefreshToken(
    @JsonFieldName("refresh_token")
    val refreshToken : String? = null,
    @JsonFieldName("access_token")
    val accessToken : String? = null
)

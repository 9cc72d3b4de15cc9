/*
 * Holds an access token and its refresh token, both defaulting to empty strings.
 */
package com.miveza.esimcarrierapp.data.remote.model

data class AccessToken(
    var token: String = "",
    var refreshToken: String? = ""
)

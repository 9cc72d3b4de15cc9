/*
 * Gson request body that sends one language value under the key "language".
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserInfoBody(
    @SerializedName("language") val language: String
)

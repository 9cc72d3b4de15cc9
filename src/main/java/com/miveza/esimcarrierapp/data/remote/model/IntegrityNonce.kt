/*
 * Holds the nonce read from the JSON key new_token, which may be null.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class IntegrityNonce(
    @SerializedName("new_token")
    val nonce: String?
)

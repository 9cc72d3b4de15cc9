package com.miveza.esimcarrierapp.data.remote.model

/**
 * The nonce comes from the key new_token, not nonce.
 */
data class IntegrityNonce(
    @ef.b_2("new_token")
    val nonce: String?
)

/*
 * Contact message body; without SerializedName, property names become the JSON keys.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

data class ContactUsRequest(
    val email: String?,
    val message: String?
)

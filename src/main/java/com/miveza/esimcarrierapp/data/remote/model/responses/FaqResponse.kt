/*
 * Both fields are nullable, so a missing question or answer stays null.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

data class FaqResponse(
    val question: String?,
    val answer: String?
)

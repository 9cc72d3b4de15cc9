package com.miveza.esimcarrierapp.data.remote.model

/**
 * Both fields are nullable, so callers must handle absent values.
 */
data class InfoModel(
    @ef.b_2("lng_version")
    val languageVersion: Int?,
    @ef.b_2("wp_number")
    val wpNumber: Long?
)

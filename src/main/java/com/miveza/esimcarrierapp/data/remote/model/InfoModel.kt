/*
 * Carries a language version number and the wp_number value from JSON; either may be null.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class InfoModel(
    @SerializedName("lng_version")
    val languageVersion: Int?,
    @SerializedName("wp_number")
    val wpNumber: Long?
)

/*
 * Carries a version token that Gson writes as version_token, defaulting to a fixed placeholder.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class IntegrityRequest(
    @SerializedName("version_token")
    val versionToken: String =
        "VERSION_TOKEN_PLACEHOLDER")

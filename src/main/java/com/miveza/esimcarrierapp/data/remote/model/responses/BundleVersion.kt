/*
 * Holds the version number read from the bundle_version JSON key.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class BundleVersion(
    @field:SerializedName("bundle_version")
    val bundleVersion: Int?
)

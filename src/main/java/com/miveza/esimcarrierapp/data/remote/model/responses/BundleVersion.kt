package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Nullable, so callers must handle a response with no version.
 */
data class BundleVersion(
    @field:b_2("bundle_version")
    val bundleVersion: Int?
)

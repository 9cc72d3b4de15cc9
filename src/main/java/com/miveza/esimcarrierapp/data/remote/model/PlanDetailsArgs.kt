/*
 * Groups a bundle details response with its bundle type and code so they pass together as one
 * argument.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.utils.BundleType

data class PlanDetailsArgs(
    val bundleDetailsResponse: BundleDetailsResponse,
    val bundleType: BundleType,
    val bundleCode: String
)

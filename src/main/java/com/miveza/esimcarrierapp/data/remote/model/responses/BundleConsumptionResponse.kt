/*
 * Holds a bundle's data usage as Gson decodes it. The allocated and used amounts are strings, so
 * callers must parse them before doing any arithmetic.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class BundleConsumptionResponse(
    val coverage: String?,

    @field:SerializedName("data_allocated")
    val dataAllocated: String?,

    @field:SerializedName("data_unit")
    val dataUnit: String?,

    @field:SerializedName("data_used")
    val dataUsed: String?,

    @field:SerializedName("display_name")
    val displayName: String?
)

/*
 * Gson-mapped bundle catalogue holding separate country, region and global lists with their counts
 * and a version number. It converts into a single BundleInfoEntity.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import app.bundle.BundleInfoEntity
import com.google.gson.annotations.SerializedName

data class BundlesResponse(
    val countries: List<BundleInfoResponse>?,

    @SerializedName("countries_count")
    val countriesCount: Int?,

    val regions: List<BundleInfoResponse>?,

    @SerializedName("regions_count")
    val regionsCount: Int?,

    val global: List<BundleInfoResponse>?,

    @SerializedName("global_count")
    val globalCount: Int?,

    @SerializedName("bundle_version")
    val bundleVersion: Int?
) {
    /**
     * Each list goes through its own converter, and a null list becomes empty. Counts and version
     * pass through unchanged rather than being recomputed from list sizes. The first argument is
     * fixed at 0L.
     */
    fun toBundleInfoEntity(): BundleInfoEntity {
        return BundleInfoEntity(
            0L,
            countries?.map { it.toCountriesBundle() } ?: emptyList<Any>(),
            countriesCount,
            regions?.map { it.toRegionBundle() } ?: emptyList<Any>(),
            regionsCount,
            global?.map { it.toGlobalBundle() } ?: emptyList<Any>(),
            globalCount,
            bundleVersion
        )
    }
}

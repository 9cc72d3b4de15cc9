package com.miveza.esimcarrierapp.data.remote.model.responses

import app.bundle.BundleInfoEntity
import serialization.JsonFieldName

data class BundlesResponse(
    val countries: List<BundleInfoResponse>?,

    @JsonFieldName("countries_count")
    val countriesCount: Int?,

    val regions: List<BundleInfoResponse>?,

    @JsonFieldName("regions_count")
    val regionsCount: Int?,

    val global: List<BundleInfoResponse>?,

    @JsonFieldName("global_count")
    val globalCount: Int?,

    @JsonFieldName("bundle_version")
    val bundleVersion: Int?
) {
    fun toBundleInfoEntity(): BundleInfoEntity {
        // Absent lists become empty lists, so callers need no null checks on them; counts and
        // bundleVersion pass through unchanged and may still be null.
        return BundleInfoEntity(
            0L,
            countries = countries?.map { it.toCountriesBundle() } ?: emptyList(),
            countriesCount = countriesCount,
            regions = regions?.map { it.toRegionBundle() } ?: emptyList(),
            regionsCount = regionsCount,
            global = global?.map { it.toGlobalBundle() } ?: emptyList(),
            globalCount = globalCount,
            bundleVersion = bundleVersion
        )
    }
}

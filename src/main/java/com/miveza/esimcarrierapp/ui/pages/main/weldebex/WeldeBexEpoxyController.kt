/*
 * Turns a list of bundle entries into Epoxy rows for one bundle type chosen at construction: the
 * country and region types produce CountryRowBindingModel rows, and the global type produces
 * GlobalCardBindingModel cards. While isLoading is true, the data is ignored and ten shimmer
 * placeholders of the matching shape are built instead. Row and card clicks are forwarded to the
 * constructor callbacks, which default to doing nothing.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.airbnb.epoxy.TypedEpoxyController
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.utils.BundleType
import app.di.CountryRowBindingModel
import app.di.CountryRowShimmerBindingModel
import app.di.GlobalCardBindingModel
import app.di.GlobalCardShimmerBindingModel

class WeldeBexEpoxyController(
    private val bundleType: BundleType,
    private val onCountryRegionClick: (String?, String?) -> Unit = { _, _ -> },
    private val onGlobalClick: (String) -> Unit = { _ -> },
) : TypedEpoxyController<List<BundleInfoResponse>>() {
    // To manage shimmer visibility
    var isLoading: Boolean = false

    override fun buildModels(data: List<BundleInfoResponse>?) {
        when (bundleType) {
            BundleType.COUNTRIES -> buildCountryOrRegionModels(data, isRegion = false)
            BundleType.REGIONS -> buildCountryOrRegionModels(data, isRegion = true)
            BundleType.GLOBAL -> buildGlobalModels(data)
        }
    }

    private fun buildCountryOrRegionModels(
        data: List<BundleInfoResponse>?,
        isRegion: Boolean,
    ) {
        if (isLoading) {
            showShimmerPlaceholder()
        } else {
            // A null list builds no models, leaving the list empty.
            data?.forEach { item ->
                add(
                    CountryRowBindingModel()
                        .id(item.hashCode().toLong())
                        .countryRegionCode(if (isRegion) item.regionCode else item.countryCode?.firstOrNull())
                        .countryRegionName(if (isRegion) item.regionName else item.country?.firstOrNull())
                        .isRegion(isRegion)
                        .onCountryRegionClick { countryRegionCode, countryRegionName ->
                            onCountryRegionClick.invoke(countryRegionCode, countryRegionName)
                        },
                )
            }
        }
    }

    private fun buildGlobalModels(data: List<BundleInfoResponse>?) {
        if (isLoading) {
            showShimmerPlaceholder(isGlobal = true)
        } else {
            data?.forEach { plan ->
                add(
                    GlobalCardBindingModel()
                        .id(plan.hashCode().toLong())
                        .bundleInfoResponse(plan)
                        .onGlobalClick { bundleCode ->
                            onGlobalClick.invoke(bundleCode)
                        },
                )
            }
        }
    }

    private fun showShimmerPlaceholder(isGlobal: Boolean = false) {
        // Ids combine a type-specific prefix with the index 0 to 9, so global and country
        // placeholders never share an id.
        repeat(10) { index ->
            if (isGlobal) {
                add(
                    GlobalCardShimmerBindingModel()
                        .id("shimmer_global_$index"),
                )
            } else {
                add(
                    CountryRowShimmerBindingModel()
                        .id("shimmer_country_region_$index"),
                )
            }
        }
    }
}

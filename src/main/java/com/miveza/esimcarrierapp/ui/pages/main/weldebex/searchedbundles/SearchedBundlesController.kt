/*
 * Builds the Epoxy list for bundle search results from a list of BundleResponse items. While
 * isLoading is true it shows three shimmer placeholders instead of the data. Otherwise each search
 * response becomes a country-style card and each by-region response a region-style card, and both
 * kinds report clicks to the same onBundleClick callback. Each card's image, and for search
 * results its location text, is chosen by the bundle's type: a country flag, a continent icon or
 * the globe. searchedCountries goes into every country-style card, so it must be set before the
 * build that should use it.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import app.di.CountryPlanCardModel
import app.di.GlobalCardShimmerBindingModel
import app.di.RegionPlanCardBindingModel
import com.airbnb.epoxy.TypedEpoxyController
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse
import com.miveza.esimcarrierapp.utils.BundleType
import com.miveza.esimcarrierapp.utils.Continent
import datastore.BundleHelpers
import datastore.CountryLookup
import settings.CountryFlags

/**
 * Receives the code and type strings passed up by a card's click handler, unchanged.
 */
class SearchedBundlesController(
    private val onBundleClick: (bundleCode: String, bundleType: String) -> Unit
) : TypedEpoxyController<List<BundleResponse>>() {

    /**
     * Starts true, so the first build shows placeholders. Changing this or searchedCountries does
     * not rebuild by itself; a new setData or requestModelBuild is needed.
     */
    var isLoading = true
    var searchedCountries: List<String> = emptyList()

    /**
     * A null list, or an item of any type other than the two handled, adds no models.
     */
    override fun buildModels(data: List<BundleResponse>?) {
        if (isLoading) {
            showShimmerPlaceholder()
        } else {
            data?.forEach { item ->
                when (item) {

                    is BundlesSearchResponse -> {
                        val bundleType = BundleHelpers.bundleTypeOf(item.bundleCategory)
                        // The model id is the item's hashCode, so it follows whatever hashCode the
                        // response type defines.
                        CountryPlanCardModel()
                            .id(item.hashCode().toLong())
                            .bundle(item)
                            .bundleType(bundleType)
                            .searchedCountries(searchedCountries)
                            .onCountryClick { code, type ->
                                onBundleClick(code, type)
                            }
                            .also { model ->
                                when (bundleType) {
                                    BundleType.COUNTRIES -> {
                                        // appContext must be set before this runs, or the !!
                                        // throws. The flag comes from the first country code and
                                        // the location from the first country name.
                                        val flag = CountryFlags.getFlagResId(
                                            EsimApp.appContext!!,
                                            item.countryCodes?.firstOrNull()
                                        )

                                        model
                                            .bundleImage(flag)
                                            .bundleLocation(item.countryNames?.firstOrNull())
                                    }

                                    BundleType.REGIONS -> {
                                        // A null regionCode, or no match, gives icon 0 and a null
                                        // location.
                                        val continent = item.regionCode?.let {
                                            CountryLookup.regionFrom(it)
                                        }
                                        model
                                            .bundleImage(continent?.iconRes ?: 0)
                                            .bundleLocation(continent?.displayName)
                                    }

                                    BundleType.GLOBAL -> {
                                        model
                                            .bundleImage(R.drawable.ic_globe)
                                            .bundleLocation(EsimApp.appContext!!.getString(R.string.global))
                                    }
                                }
                            }.also {
                                add(it)
                            }

                    }

                    is BundlesByRegionResponse -> {
                        // Unlike search results, these cards get no location text and no
                        // searchedCountries.
                        val bundleType = BundleHelpers.bundleTypeOf(item.getBundleCategory())
                        RegionPlanCardBindingModel()
                            .id(item.hashCode().toLong())
                            .bundle(item)
                            .bundleType(bundleType)
                            .onRegionClick { code, type ->
                                onBundleClick(code, type)
                            }
                            .also { model ->
                                when (bundleType) {
                                    BundleType.COUNTRIES -> {
                                        val flag = CountryFlags.getFlagResId(
                                            EsimApp.appContext!!,
                                            item.countryCode?.firstOrNull()
                                        )

                                        model
                                            .bundleImage(flag)
                                    }

                                    BundleType.REGIONS -> {
                                        // Matched by comparing lowercased display names rather
                                        // than by a code lookup, so a regionName of "ASIA" finds a
                                        // continent displayed as "Asia"; with no match the icon is
                                        // 0.
                                        val continent = item.regionName?.lowercase()?.let { region ->
                                            Continent.values().find { it.displayName.lowercase() == region}
                                        }
                                        model
                                            .bundleImage(continent?.iconRes ?: 0)
                                    }

                                    BundleType.GLOBAL -> {
                                        model
                                            .bundleImage(R.drawable.ic_globe)
                                    }
                                }
                            }.also {
                                add(it)
                            }
                    }
                }
            }
        }
    }

    private fun showShimmerPlaceholder() {
        // The ids shimmer_0 to shimmer_2 are strings, so they stay the same across loading builds.
        repeat(3) { index ->
            add(
                GlobalCardShimmerBindingModel()
                    .id("shimmer_$index")
            )
        }
    }
}

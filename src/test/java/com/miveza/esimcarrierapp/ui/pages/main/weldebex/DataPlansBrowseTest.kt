/*
 * Checks how the data plans screen lists and searches the server's catalogue, using the real view
 * model from a Hilt host activity and the real list controllers. Each helper builds a new
 * controller, feeds it a list, idles the main looper so the models get built, and turns the models
 * back into names or bundle codes to compare. The first test loads the catalogue once and reads
 * the three filtered flows under different search queries. The second steps through selecting
 * countries, removing one and loading a region, waiting after each step for that step's own
 * callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.CountryPlanCardModel
import app.di.CountryRowBindingModel
import app.di.RegionPlanCardBindingModel
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedBundlesController
import app.di.GlobalCardBindingModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import com.miveza.esimcarrierapp.utils.BundleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataPlansBrowseTest {
    @get:Rule
    val stub = StubServerRule()

    /** The rows the data plans page's controller builds from what the flow holds now. */
    private fun rows(type: BundleType, flow: Flow<List<BundleInfoResponse>>): List<String?> {
        // A new controller for each call, so models from an earlier call are never mixed in.
        val controller = WeldeBexEpoxyController(type)
        // first() takes the value the flow holds right now, so the rows match the latest search
        // query.
        controller.setData(runBlocking { flow.first() })
        shadowOf(Looper.getMainLooper()).idle()
        return controller.adapter.copyOfModels.map {
            // Global cards are named by bundle code and the other rows by country or region name;
            // any other model type fails the cast.
            if (it is GlobalCardBindingModel) it.bundleInfoResponse.bundleCode else (it as CountryRowBindingModel).countryRegionName
        }
    }

    @Test
    fun theThreeTabsListTheServersPlansAndTheSearchNarrowsThem() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[WeldeBexViewModel::class.java]

        viewModel.fetchAllBundles()
        // fetchAllBundles fills the lists, but the wait is keyed on the global list alone.
        idleUntil { viewModel.globalBundles.value.isNotEmpty() }

        assertEquals(
            listOf("France", "Germany", "Spain", "Italy", "United Kingdom", "United States", "United Arab Emirates",
                "Turkey", "Egypt", "Japan", "Thailand", "Ethiopia"),
            rows(BundleType.COUNTRIES, viewModel.filteredCountryBundles)
        )
        assertEquals(listOf("Europe", "Middle East", "Asia", "Africa"), rows(BundleType.REGIONS, viewModel.filteredRegionBundles))
        assertEquals(listOf("GL-3GB-30D", "GL-10GB-60D"), rows(BundleType.GLOBAL, viewModel.filteredGlobalBundles))

        // The search matches a country by its name in the app's language and by its other names.
        viewModel.updateSearchQuery("fran")
        assertEquals(listOf("France"), rows(BundleType.COUNTRIES, viewModel.filteredCountryBundles))
        // Dubai is not part of the name shown, so this match can only come through the country's
        // other names.
        viewModel.updateSearchQuery("Dubai")
        assertEquals(listOf("United Arab Emirates"), rows(BundleType.COUNTRIES, viewModel.filteredCountryBundles))
        // A region matches by a word of its name.
        viewModel.updateSearchQuery("east")
        assertEquals(listOf("Middle East"), rows(BundleType.REGIONS, viewModel.filteredRegionBundles))
    }

    /** The plan cards the searched-bundles controller builds from a list. */
    private fun cards(list: List<com.miveza.esimcarrierapp.data.remote.model.responses.BundleResponse>): List<String?> {
        // The click callback is ignored because the test only reads models.
        val controller = SearchedBundlesController { _, _ -> }
        // isLoading is cleared before the data is set, and the test expects only plan card models.
        controller.isLoading = false
        controller.setData(list)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.adapter.copyOfModels.map {
            if (it is CountryPlanCardModel) it.bundle.bundleCode else (it as RegionPlanCardBindingModel).bundle.bundleCode
        }
    }

    @Test
    fun aSecondCountryNarrowsTheSearchToPlansCoveringBothAndARegionListsItsPlans() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[WeldeBexViewModel::class.java]

        // Each step's callback raises the count, and each wait asks for the exact count, so a step
        // never passes on an earlier step's answer.
        var searched = 0
        // fireApi = false selects France without a search, and the next line runs the search by
        // hand.
        viewModel.selectCountry("FR", "France", fireApi = false)
        viewModel.fetchSearchedBundles { searched++ }
        idleUntil { searched == 1 }
        // France's own plans first (cheapest first), then the regional and global plans that cover it.
        assertEquals(listOf("FR-1GB-7D", "FR-5GB-30D", "EU-5GB-30D", "EU-10GB-30D", "GL-3GB-30D", "GL-10GB-60D"),
            cards(viewModel.searchedBundlesResponse.value))

        viewModel.selectCountry("JP", "Japan") { searched++ }
        idleUntil { searched == 2 }
        // Only the global plans cover both France and Japan.
        assertEquals(listOf("GL-3GB-30D", "GL-10GB-60D"), cards(viewModel.searchedBundlesResponse.value))

        // Removing the second country brings France's plans back.
        viewModel.removeCountry("JP") { searched++ }
        idleUntil { searched == 3 }
        // Six is the same count France alone gave.
        assertEquals(6, cards(viewModel.searchedBundlesResponse.value).size)

        var loaded = false
        // The region is asked for by code, and its cards are the same EU plans that showed under
        // France.
        viewModel.fetchBundlesByRegion("eu") { loaded = true }
        idleUntil { loaded }
        assertEquals(listOf("EU-5GB-30D", "EU-10GB-30D"), cards(viewModel.bundlesByRegionResponse.value))
    }
}

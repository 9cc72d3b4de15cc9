/*
 * Checks the country picker on the searched-countries screen. The screen starts with France
 * chosen; picking a country that is already chosen is refused with a toast, and at most three
 * countries can be chosen. Each test builds the screen from real bundle data fetched through
 * WeldeBexViewModel. It then picks countries by typing into the search and clicking the single
 * suggestion that is left.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The searched-countries screen's checks: a country already chosen and a fourth country are refused. */
@RunWith(RobolectricTestRunner::class)
class SearchedBundlesScreensTest {
    @get:Rule
    val stub = StubServerRule()

    /** France's screen, opened with the country list the data plans page hands it (as WeldeBexPagerItem does). */
    private fun franceScreen(): SearchedCountryBundlesActivity {
        // An activity from MainViewModelTest serves as the ViewModelProvider owner, so the view
        // model is not created by hand.
        val host = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val plans = ViewModelProvider(host)[WeldeBexViewModel::class.java]
        plans.fetchAllBundles()
        // Waits for the fetch to fill the country list, because the screen receives its bundles
        // only through the intent below.
        idleUntil { plans.countryBundles.value.isNotEmpty() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchedCountryBundlesActivity::class.java)
            .putExtra("code", "FR").putExtra("name", "France")
            .putParcelableArrayListExtra("bundles", ArrayList(plans.countryBundles.value))
        return Robolectric.buildActivity(SearchedCountryBundlesActivity::class.java, intent).setup().get()
    }

    /** Types [country] in the screen's search and clicks the one suggestion it leaves. */
    private fun SearchedCountryBundlesActivity.pick(country: String) {
        // submit is false, so only the query text changes and the suggestions filter without a
        // search being submitted.
        binding.searchview.setQuery(country, false)
        val list = binding.rvSearch
        // A single model means the query has narrowed the suggestions to exactly one country.
        idleUntil { (list.adapter as EpoxyControllerAdapter).copyOfModels.size == 1 }
        // Robolectric gives the list no size of its own. Measuring it (0 means unspecified) and
        // laying it out at 1000×1000 makes it create the child view that is clicked next.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        // Runs what the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCountryAlreadyChosenIsRefused() {
        val screen = franceScreen()
        screen.pick("France")
        // France is already chosen because the screen was opened with code FR.
        assertEquals(screen.getString(R.string.country_already_selected), ShadowToast.getTextOfLatestToast())
        assertEquals(1, screen.binding.cgSearchedBundles.childCount)
        assertEquals(listOf("FR"), screen.viewModel.selectedCountry.value.map { it.first })
    }

    @Test
    fun aFourthCountryIsRefused() {
        val screen = franceScreen()
        screen.pick("Japan")
        screen.pick("Spain")
        // France plus Japan and Spain gives three chips.
        assertEquals(3, screen.binding.cgSearchedBundles.childCount)
        screen.pick("Italy")
        // Italy would be the fourth country, so it is refused, and both the chips and the
        // selection stay at three.
        assertEquals(screen.getString(R.string.cant_select_more_countries), ShadowToast.getTextOfLatestToast())
        assertEquals(3, screen.binding.cgSearchedBundles.childCount)
        assertEquals(listOf("FR", "JP", "ES"), screen.viewModel.selectedCountry.value.map { it.first })
    }
}

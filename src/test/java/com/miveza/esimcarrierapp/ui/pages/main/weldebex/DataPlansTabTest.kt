/*
 * Opens the full MainActivity and works with the data plans fragment it shows as its first tab,
 * waiting in real time for the fragment to appear and for the catalogue to load. Tests read the
 * pager, the tabs, the view model's lists and the rows of the page that is shown. One test starts
 * MainActivity with a region code extra and checks that the region's plans screen opens once and
 * is not opened again after the activity is recreated.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.shownTexts
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedRegionBundlesActivity
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through MainActivity: its first tab is the data plans screen, filled from the server, and its search box filters it. */
@RunWith(RobolectricTestRunner::class)
class DataPlansTabTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Null until the nav host and its first screen exist.
     */
    private fun currentTab(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits for both the global and the country lists, because the tests read each of them.
     */
    private fun dataPlans(): WeldeBexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { currentTab(main) is WeldeBexFragment }
        val fragment = currentTab(main) as WeldeBexFragment
        waitUntil { fragment.viewModel.globalBundles.value.isNotEmpty() && fragment.viewModel.countryBundles.value.isNotEmpty() }
        return fragment
    }

    @Test
    fun theFirstTabShowsThreePagesOfTheServersPlans() {
        val fragment = dataPlans()

        assertEquals(3, fragment.binding.viewPager.adapter?.itemCount)
        val tabs = fragment.binding.tabLayout
        assertEquals(
            listOf("Countries", "Regions", "Global"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
        // initViews fetched the catalogue, since the activity's view model held none.
        assertTrue(fragment.viewModel.countryBundles.value.any { it.country?.firstOrNull() == "France" })
        assertEquals(listOf("GL-3GB-30D", "GL-10GB-60D"), fragment.viewModel.globalBundles.value.map { it.bundleCode })

        // The Regions page's first row shows the region's name beside its flag.
        fragment.binding.viewPager.currentItem = 1
        var firstRow: List<String> = emptyList()
        waitUntil {
            // The pager's adapter tags each page "f" + its position.
            val page = fragment.childFragmentManager.findFragmentByTag("f1") as? WeldeBexPagerItem
            // The page is used only once its view exists, since its binding is read through that
            // view.
            val row = page?.takeIf { it.view != null }?.binding?.recyclerView?.getChildAt(0)
            // Empty texts are dropped, so the flag leaves no entry and only the region's name is
            // compared.
            firstRow = if (row == null) emptyList() else shownTexts(listOf(row)).filter { it.isNotEmpty() }
            firstRow.isNotEmpty()
        }
        assertEquals(listOf("Europe"), firstRow)
    }

    @Test
    fun aRegionLinkOpensItsPlansOnceThoughTheMainScreenIsRebuilt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each call takes every start recorded so far, so a later call only sees starts made after
        // the earlier one.
        val regionPlansOpened = {
            generateSequence { shadowOf(app).nextStartedActivity }
                .any { it.component?.className == SearchedRegionBundlesActivity::class.java.name }
        }
        // The regionCode extra is what makes the main screen open the region's plans.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("regionCode", "eu")).setup()
        assertTrue(waitUntil { regionPlansOpened() })
        // Turning the phone rebuilds the screen from the same intent.
        main.recreate()
        // waitUntil with a 5000 ms limit gives false if the check never passes, so the recreated
        // screen must not open the plans a second time.
        assertFalse(waitUntil(5000) { regionPlansOpened() })
    }

    @Test
    fun typingInTheSearchBoxFiltersTheCountries() {
        val fragment = dataPlans()

        // Passing false changes the query text without submitting it.
        fragment.binding.searchView.setQuery("fran", false)

        // The query has already reached the view model by the time setQuery returns.
        assertEquals("fran", fragment.viewModel.searchQuery.value)
        var countries: List<String?> = emptyList()
        waitUntil {
            // first() reads the filtered list as it is now, so the wait repeats until filtering
            // has caught up with the query.
            countries = runBlocking { fragment.viewModel.filteredCountryBundles.first() }.map { it.country?.firstOrNull() }
            countries == listOf("France")
        }
        assertEquals(listOf("France"), countries)
    }
}

package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.os.Looper
import androidx.fragment.app.Fragment
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

/** J5 through MainActivity: its first tab is the data plans screen, filled from the server, and its search box filters it. */
@RunWith(RobolectricTestRunner::class)
class DataPlansTabTest {
    private val server = StubServer()

    @Before
    fun start() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (and its delays) until [done], letting the background calls finish. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun currentTab(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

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
            val row = page?.takeIf { it.view != null }?.binding?.recyclerView?.getChildAt(0)
            firstRow = if (row == null) emptyList() else texts(row)
            firstRow.isNotEmpty()
        }
        assertEquals(listOf("Europe"), firstRow)
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() && v.isShown })
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typingInTheSearchBoxFiltersTheCountries() {
        val fragment = dataPlans()

        fragment.binding.searchView.setQuery("fran", false)

        assertEquals("fran", fragment.viewModel.searchQuery.value)
        var countries: List<String?> = emptyList()
        waitUntil {
            countries = runBlocking { fragment.viewModel.filteredCountryBundles.first() }.map { it.country?.firstOrNull() }
            countries == listOf("France")
        }
        assertEquals(listOf("France"), countries)
    }
}

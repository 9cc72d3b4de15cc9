package datastore

import androidx.core.os.bundleOf
import app.core.NavigationStack
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem
import com.miveza.esimcarrierapp.utils.Continent

/**
 * Holds the one stack of Espresso idling resources that ApiFlowWrapper registers.
 */
object CountryLookup {
    @JvmStatic
    fun getIdlingStack(): NavigationStack = NavigationStack.instance ?: NavigationStack().also { NavigationStack.instance = it }

    /**
     * The region (Continent) whose code matches, ignoring case; null when none does.
     */
    @JvmStatic
    fun regionFrom(code: String?): Continent? =
        Continent.values().firstOrNull { code != null && it.code.equals(code, ignoreCase = true) }

    /**
     * The region whose code equals the bundle's coverage; any other coverage is Global.
     */
    @JvmStatic
    fun fromCoverage(coverage: String): Continent = Continent.values().firstOrNull { it.code == coverage } ?: Continent.Global
    /**
     * The region (Continent) of a code, or Global when none matches (a country row's badge).
     */
    @JvmStatic
    fun find(code: String?): Continent = regionFrom(code) ?: Continent.Global
    /**
     * A data plans page for one bundle type ("COUNTRIES", "REGIONS" or "GLOBAL"), which
     * WeldeBexPagerItem reads from its "type" argument.
     */
    @JvmStatic
    fun createPagerItem(type: String): WeldeBexPagerItem = WeldeBexPagerItem().apply { arguments = bundleOf("type" to type) }
}

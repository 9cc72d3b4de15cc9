/*
 * Sits between a flow of bundle lists and a downstream collector, narrowing each emitted list to
 * the bundles that match the query before passing it on. Country codes are matched by their
 * localized display names, looked up through the view model's language manager context, rather
 * than by the raw codes.
 */
package app.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import kotlinx.coroutines.flow.FlowCollector
import settings.CountryFlags

/**
 * Filters emitted bundles by the search query before passing them on.
 * Mode 0 filters country bundles, mode 1 region bundles, any other mode the country search results.
 */
class BundleFilterCollector(
    val downstream: FlowCollector<List<BundleInfoResponse>>,
    val query: String?,
    val viewModel: WeldeBexViewModel,
    val mode: Int
) : FlowCollector<List<BundleInfoResponse>> {
    /**
     * Looks up a display name for one code; it runs once per code per bundle on every emission.
     */
    private fun countryName(code: String): String =
        CountryFlags.getCountryName(viewModel.languageManager.context, code)

    override suspend fun emit(value: List<BundleInfoResponse>) {
        val list = value
        val q = query
        // A null, empty or whitespace-only query skips filtering and forwards the list unchanged.
        val filtered = if (!q.isNullOrBlank()) {
            when (mode) {
                0 -> list.filter { b ->
                    b.countryCode?.any { code -> countryName(code).lowercase().contains(q.lowercase()) } == true ||
                            b.countrySearchKey?.any { it.contains(q, ignoreCase = true) } == true ||
                            b.country?.any { it.contains(q, ignoreCase = true) } == true
                }

                1 -> {
                    val lq = q.lowercase()
                    list.filter { b ->
                        val regionWords = b.regionName?.lowercase()?.split(" ")
                        // Both fields are lowercased and split on single spaces, so a regionCode
                        // of "EU AS" yields "eu" and "as", each passed to countryName.
                        val areaWords = b.regionCode?.lowercase()?.split(" ")
                        regionWords?.any { word -> word.contains(lq, ignoreCase = true) } == true ||
                                areaWords?.any { code -> countryName(code).contains(lq, ignoreCase = true) } == true
                    }
                }

                else -> list.filter { b ->
                    b.countryCode?.any { code -> countryName(code).contains(q, ignoreCase = true) } == true ||
                            b.countrySearchKey?.any { it.lowercase().contains(q.lowercase()) } == true ||
                            b.country?.any { it.contains(q, ignoreCase = true) } == true
                }
            }
        } else list
        // Exactly one list goes downstream per upstream emission, even when filtering leaves it
        // empty.
        downstream.emit(filtered)
    }
}

package datastore

import com.miveza.esimcarrierapp.utils.BundleType

/**
 * Maps a bundle's category as the backend names it ("country", "region", "global") to the app's
 * BundleType. A BundleType passes through unchanged; any other value counts as global.
 */
object BundleHelpers {
    @JvmStatic
    fun bundleTypeOf(category: Any?): BundleType = when (category) {
        is BundleType -> category
        is String -> when (category.lowercase()) {
            "country", "countries" -> BundleType.COUNTRIES
            "region", "regions", "regional" -> BundleType.REGIONS
            else -> BundleType.GLOBAL
        }
        else -> BundleType.GLOBAL
    }
}

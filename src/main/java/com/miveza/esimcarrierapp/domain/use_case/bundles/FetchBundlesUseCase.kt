/*
 * Returns the bundle catalogue, either from the local database or from a fresh download. It first
 * asks BundlesRepository for the server's bundle version, then loads country, region and global
 * bundles from BundlesDao and converts them to BundlesResponse form. If any of the three cached
 * lists is null or empty, or the version saved in PrefsStore is lower than the server's, it
 * downloads the bundles, writes them to the DAO and saves the new version. Otherwise it returns
 * the cached lists wrapped in a BaseResponse. The DAO contents and the saved version together
 * decide which path a call takes.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import android.util.Log
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesResponse
import app.esim.data.BundlesDao
import kotlinx.coroutines.flow.firstOrNull
import repository.BundlesRepository
import repository.PrefsStore
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class FetchBundlesUseCase (
    private val repository: BundlesRepository,
    private val bundlesDao: BundlesDao,
    private val prefs: PrefsStore
) {

    suspend operator fun invoke(): BaseResponse<BundlesResponse?> {
        // Any exception in this block yields -1, including a cast that fails because the response
        // data is null; a null bundleVersion also yields -1. With -1, the version test below can
        // never be true, so only an empty cache triggers a download.
        var version = try {
            val versionResponse = repository.fetchBundleVersion()
            (versionResponse as BaseResponse<*>).data.let { returnedData ->
                (returnedData as com.miveza.esimcarrierapp.data.remote.model.responses.BundleVersion).bundleVersion
            } ?: -1
        } catch (e: Exception) {
            -1
        }
        Log.v("ALEX,", "version: $version")

        // The DAO result may be null, which the mapping below turns into a null dbBundels.
        val bundles= bundlesDao.getAllCountries()

        bundles?.countries?.forEach {
            Log.v("ALEX,", "dbBundels: ${it.bundleName}")
        }

        // Copies each database row field by field into a BundleInfoResponse, one list each for
        // countries, regions and global, and carries the counts and cached bundleVersion across
        // unchanged.
        val dbBundels = if (bundles != null) BundlesResponse(
            countries = bundles.countries.map { dbCountries ->
                BundleInfoResponse(
                    bundleName = dbCountries.bundleName,
                    bundleCode = dbCountries.bundleCode,
                    regionName = dbCountries.regionName,
                    countryCode = dbCountries.countryCode,
                    country = dbCountries.country,
                    countrySearchKey = dbCountries.countrySearchKey,
                    countriesCount = dbCountries.countriesCount,
                    price = dbCountries.price,
                    validity = dbCountries.validity,
                    gprsLimit = dbCountries.gprsLimit,
                    dataUnit = dbCountries.dataUnit,
                    currencyCode = dbCountries.currencyCode,
                    regionCode = dbCountries.regionCode,
                    bundleMarketingName = dbCountries.bundleMarketingName
                )
            },
            countriesCount = bundles.countriesCount,
            regions = bundles.regions.map { dbRegions ->
                BundleInfoResponse(
                    bundleName = dbRegions.bundleName,
                    bundleCode = dbRegions.bundleCode,
                    regionName = dbRegions.regionName,
                    countryCode = dbRegions.countryCode,
                    country = dbRegions.country,
                    countrySearchKey = dbRegions.countrySearchKey,
                    countriesCount = dbRegions.countriesCount,
                    price = dbRegions.price,
                    validity = dbRegions.validity,
                    gprsLimit = dbRegions.gprsLimit,
                    dataUnit = dbRegions.dataUnit,
                    currencyCode = dbRegions.currencyCode,
                    regionCode = dbRegions.regionCode,
                    bundleMarketingName = dbRegions.bundleMarketingName
                )
            },
            regionsCount = bundles.regionsCount,
            global = bundles.global.map { dbGlobal ->
                BundleInfoResponse(
                    bundleName = dbGlobal.bundleName,
                    bundleCode = dbGlobal.bundleCode,
                    regionName = dbGlobal.regionName,
                    countryCode = dbGlobal.countryCode,
                    country = dbGlobal.country,
                    countrySearchKey = dbGlobal.countrySearchKey,
                    countriesCount = dbGlobal.countriesCount,
                    price = dbGlobal.price,
                    validity = dbGlobal.validity,
                    gprsLimit = dbGlobal.gprsLimit,
                    dataUnit = dbGlobal.dataUnit,
                    currencyCode = dbGlobal.currencyCode,
                    regionCode = dbGlobal.regionCode,
                    bundleMarketingName = dbGlobal.bundleMarketingName
                )
            },
            globalCount = bundles.globalCount,
            bundleVersion = bundles.bundleVersion
        ) else null

        Log.v("ALEX,", "bundles")

        // True when at least one list is null or empty, which forces a download. For example,
        // cached countries and regions plus an empty global list still count as true.
        val isValid = dbBundels?.countries.isNullOrEmpty() || dbBundels?.regions.isNullOrEmpty() || dbBundels?.global.isNullOrEmpty()

        Log.v("ALEX,", "isValid: $isValid")

        // The elvis binds tighter than <, so a missing saved version counts as -1. For example,
        // saved 3 and server 4 gives 3 < 4, so the bundles are downloaded; saved 4 and server 4
        // uses the cache.
        if (isValid || prefs.getBundleVersion().firstOrNull()?:-1 < version) {
            Log.v("ALEX,", "if condition: ${prefs.getBundleVersion().firstOrNull()?:-1}")
            val fetchBundles = repository.fetchBundles()
            Log.v("ALEX,", "if condition: fetchBundles")
            // If the response has no data, the !! throws before anything is inserted or the
            // version is saved. The stored entities come from toBundleInfoEntity on the downloaded
            // BundlesResponse.
            bundlesDao.insertBundles(fetchBundles.data!!.toBundleInfoEntity())
            // Saved only after the insert, so a failed insert leaves the old version in place and
            // the next call tries again.
            prefs.setBundleVersion(version)
            Log.v("ALEX,", "if condition: insertBundles")
            return fetchBundles as BaseResponse<BundlesResponse?>
        } else {
            Log.v("ALEX,", "else condition: insertBundles")
            // Rebuilds a BundlesResponse from the cached copy; every field is null if the DAO
            // returned nothing.
            val bundlesResponse = BundlesResponse(
                countries = dbBundels?.countries,
                countriesCount = dbBundels?.countriesCount,
                regions = dbBundels?.regions,
                regionsCount = dbBundels?.regionsCount,
                global = dbBundels?.global,
                globalCount = dbBundels?.globalCount,
                bundleVersion = dbBundels?.bundleVersion
            )
            Log.v("ALEX,", "else condition: bundlesResponse")
            // Wraps the cached data in a BaseResponse with the fixed arguments shown, so both
            // branches return the same type.
            return BaseResponse(bundlesResponse, "", "", 1, null, null, null)
        }
    }

    /**
     * Passes invoke as a suspend lambda to a new ApiFlowWrapper; the cache check and any download
     * run only when the wrapper calls that lambda.
     */
    fun execute() = ApiFlowWrapper().invoke(suspend { invoke() })
}

/*
 * Runs FetchBundlesUseCase against a local StubServer through Retrofit, with an in-memory Room
 * cache and the prefs store that keeps the catalogue version. The tests store a copy of the
 * catalogue one country short, so the country count shows where a result came from: short means
 * the cache, full means a fresh download. They check three cases. The cache is served while the
 * server's version equals the stored one, and replaced when the version rises. A download that
 * fails after a rise leaves the next run to fetch again.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.flow.ApiHolder
import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import java.io.IOException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.BundlesRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchBundlesUseCaseTest {
    /**
     * start(0) binds a free port and returns it, and the base URL is built from that port; JUnit
     * builds these fields anew for each test.
     */
    private val server = StubServer()
    private val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl("http://127.0.0.1:${server.start(0)}/").build().create(ApiService::class.java)
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ESimDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The prefs store and the use case share this database, so rows the test inserts directly are
     * what the use case reads back.
     */
    private val prefs = PrefsStoreRepository(ApplicationProvider.getApplicationContext(), db.getESimDao())
    private val useCase = FetchBundlesUseCase(ApiHolder(api), db.getBundlesDao(), prefs)

    @After
    fun stop() = server.stop()

    /**
     * Takes the flow's last emission and expects Success; any other outcome fails the test with a
     * cast exception.
     */
    private fun fetch() = runBlocking { (useCase.execute().last() as Resource.Success).data!!.data!! }

    @Test
    fun theCacheIsServedUntilTheServerPublishesANewerVersion() {
        val catalogue = fetch()
        // The first run stores the version the stub starts with, 3.
        assertEquals(3, runBlocking { prefs.getBundleVersion().first() })

        // The cache now holds one country less than the server's catalogue.
        db.getBundlesDao().insertBundles(catalogue.copy(countries = catalogue.countries!!.drop(1)).toBundleInfoEntity())
        // The stored and served versions are both 3, so the trimmed cache is returned: the full
        // count minus one.
        assertEquals(catalogue.countries!!.size - 1, fetch().countries!!.size)

        // Raising the server to 4 makes the stored 3 stale, so the next fetch downloads the full
        // list and records 4.
        server.setBundleVersion(4)
        assertEquals(catalogue.countries!!.size, fetch().countries!!.size)
        assertEquals(4, runBlocking { prefs.getBundleVersion().first() })
    }

    @Test
    fun aNewerCatalogueWhoseDownloadFailsIsFetchedOnTheNextRun() {
        val catalogue = fetch()
        db.getBundlesDao().insertBundles(catalogue.copy(countries = catalogue.countries!!.drop(1)).toBundleInfoEntity())
        server.setBundleVersion(4)
        // The connection drops after the version was read.
        val broken = FetchBundlesUseCase(object : BundlesRepository by ApiHolder(api) {
            override suspend fun fetchBundles(): BaseResponse<BundlesResponse> = throw IOException("connection reset")
        }, db.getBundlesDao(), prefs)
        assertFalse(runBlocking { broken.execute().last() } is Resource.Success)

        // A normal run still returns the full list, so the failed run left nothing that makes the
        // trimmed cache look current.
        assertEquals(catalogue.countries!!.size, fetch().countries!!.size)
    }
}

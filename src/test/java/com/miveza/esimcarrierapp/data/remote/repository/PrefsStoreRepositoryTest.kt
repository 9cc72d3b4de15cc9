/*
 * Builds a PrefsStoreRepository over an in-memory Room database and checks what invalidateAllData
 * erases. The token and the logged-in flag reset, and the used and expired plan rows are deleted.
 * The device id, bundle version and opened-app flag survive.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase
import esim.bundles.ESimBundleEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrefsStoreRepositoryTest {

    /**
     * A plan row where only status varies, so the DAO's used and expired queries can each be shown
     * to select by it.
     */
    private fun plan(status: String) = ESimBundleEntity(
        0L, "B1", "Plan", "FR", 1f, "2024-01-01", "GB", "Plan", listOf("FR"), listOf("France"), null, "8900",
        "1", "7", listOf("FR"), listOf("France"), null, true, false, status, null, null, null, null,
    )

    @Test
    fun invalidateAllDataKeepsDeviceKeysAndClearsTheUser() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ESimDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getESimDao()
        // One plan per status. The two asserts prove that each query finds exactly its own row
        // before the store clears them.
        dao.insertPlans(listOf(plan("used"), plan("expired")))
        assertEquals(1, dao.getUsedPlans().size)
        assertEquals("8900", dao.getExpiredPlans().single().iccid)

        // The store is given the same DAO, which is how invalidateAllData reaches the plan rows as
        // well as the preferences.
        val store = PrefsStoreRepository(ApplicationProvider.getApplicationContext(), dao)
        store.saveToken("t")
        store.setIsLoggedIn(true)
        store.setDeviceId("device")
        store.setBundleVersion(7)
        store.setUserOpenedApp()
        store.invalidateAllData()

        // Cleared values read back as an empty string and false, not as null.
        assertEquals("", store.getToken().first())
        assertEquals(false, store.isLoggedIn().first())
        assertEquals("device", store.getDeviceId().first())
        assertEquals(7, store.getBundleVersion().first())
        assertEquals(true, store.getDidUserOpenApp().first())
        assertTrue(dao.getUsedPlans().isEmpty() && dao.getExpiredPlans().isEmpty())
    }
}

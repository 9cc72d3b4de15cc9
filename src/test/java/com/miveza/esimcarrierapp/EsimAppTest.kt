/*
 * Starts the real application under Robolectric and checks two effects of its startup: prefsStore
 * holds a PrefsStoreRepository, and the translation table is loaded, read back through its
 * "app_name" entry.
 */
package com.miveza.esimcarrierapp

import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import localization.TranslationStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EsimAppTest {

    @Test
    fun startInjectsThePrefsStoreAndLoadsTheTranslations() {
        // Robolectric creates and starts the manifest's EsimApp before the test body runs, so its
        // startup has already happened here.
        val app = ApplicationProvider.getApplicationContext<EsimApp>()

        assertTrue(app.prefsStore is PrefsStoreRepository)
        assertEquals("eSIM", TranslationStore.translations["app_name"])
    }
}

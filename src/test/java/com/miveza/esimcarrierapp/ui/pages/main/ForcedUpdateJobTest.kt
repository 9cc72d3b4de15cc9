/*
 * Starts MainActivity under Robolectric with faked Remote Config values and a system property
 * giving the in-app update's available version code. It then inspects the activities started for
 * result. resumedMain builds the activity and runs the looper for 3000 ms so the config and update
 * work can finish. updateRequests drains the started-for-result queue and keeps only update
 * requests. The @After step clears the static config map and the property, so one test's values
 * never reach the next.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.runFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote Config's flags are stored for the banners, and a forced minimum version starts the immediate update. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateJobTest {
    @get:Rule
    val stub = StubServerRule()

    @After
    fun stop() {
        // VALUES is static and outlives the test instance, so it has to be emptied by hand.
        FirebaseRemoteConfig.VALUES.clear()
        System.clearProperty("play.appupdate.availableVersionCode")
    }

    private fun resumedMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(3000)
        return main
    }

    /** The activity also asks for the notification permission; only the update flow uses APP_UPDATE_REQUEST_CODE. */
    private fun updateRequests(main: MainActivity) =
        generateSequence { shadowOf(main).nextStartedActivityForResult }.filter { it.requestCode == main.APP_UPDATE_REQUEST_CODE }.toList()

    @Test
    fun aForcedMinimumAboveThisVersionStartsTheImmediateUpdate() {
        // The same 300 is also offered as the available version below, so an update at the forced
        // minimum can be found.
        FirebaseRemoteConfig.VALUES["androidMinimumVersionCode"] = "300"
        FirebaseRemoteConfig.VALUES["androidShouldForceUpdate"] = "true"
        FirebaseRemoteConfig.VALUES["ReferAndEarn_AndroidFeature"] = "true"
        System.setProperty("play.appupdate.availableVersionCode", "300")

        val main = resumedMain()

        assertTrue(updateRequests(main).isNotEmpty())
        val prefs = ApplicationProvider.getApplicationContext<EsimApp>().prefsStore as PrefsStoreRepository
        // The refer-and-earn flag set above is expected to be persisted by the time the activity
        // has run.
        assertTrue(runBlocking { prefs.getShowReferAndEarn().first() })
    }

    @Test
    fun withoutTheForceFlagNoUpdateStarts() {
        // The force flag is left unset; minimum and available versions match the first test.
        FirebaseRemoteConfig.VALUES["androidMinimumVersionCode"] = "300"
        System.setProperty("play.appupdate.availableVersionCode", "300")

        val main = resumedMain()

        assertTrue(updateRequests(main).isEmpty())
    }
}

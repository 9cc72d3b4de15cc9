/*
 * Launches OnBoardingActivity under Robolectric against the stub server and follows where it
 * leads. On a first launch it shows the device compatibility check, reports the device as
 * incompatible, then starts MainActivity. Once the check is recorded as run, the launch goes
 * straight to MainActivity. There a guest sees the login button but neither the notification bell
 * nor the my eSIM tab, and the login button leads to RegistrationActivity.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launch and its route, the compatibility check and the main shell, through the launcher as the manifest names it. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun firstLaunchRunsTheCompatibilityCheckThenOpensMain() {
        // Nothing in this test marks the compatibility check as run, so the launch takes the
        // first-launch route.
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.onboarding_nav_host)
        // Waits for navigation to land on the compatibility screen.
        waitUntil { nav.currentDestination?.id == R.id.deviceCompatibilityFragment }
        assertEquals(R.id.deviceCompatibilityFragment, nav.currentDestination?.id)

        val label = activity.findViewById<TextView>(R.id.estimated_time)
        // The label switches to the incompatible text once the check has finished.
        waitUntil { label.text == activity.getString(R.string.text_incompatible) }
        // Robolectric's device has no enabled eUICC.
        assertEquals(activity.getString(R.string.text_incompatible), label.text)
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        // peek leaves the intent in place, so the next line can read and consume it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun laterLaunchSkipsTheCheckAndTheGuestSeesLoginButNoBell() {
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        // Written off the main thread while the main looper runs: DataStore hands its result back there.
        val written = GlobalScope.launch(Dispatchers.IO) { app.prefsStore.setDeviceCompatibilityCheckRan() }
        // Waits for the write to finish before the launch reads the flag.
        waitUntil { written.isCompleted }
        // The activity itself is not kept; the test only follows the intent it starts.
        Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // Built from the same intent the launch started, so any extras it carries reach
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waiting until the bell is hidden lets the screen finish applying the guest state before
        // the checks run.
        waitUntil { main.binding.flNotifications.visibility == View.GONE }
        assertEquals(View.VISIBLE, main.binding.btnLogin.visibility)
        assertEquals(View.GONE, main.binding.flNotifications.visibility)
        assertFalse(main.binding.bottomNav.menu.findItem(R.id.my_esim).isVisible)

        main.binding.btnLogin.performClick()
        // The click starts the screen from a coroutine on the main thread; the notification permission screen may come first.
        val started = mutableListOf<String?>()
        waitUntil {
            // Drains every activity started so far, since each call to nextStartedActivity removes
            // one. generateSequence stops at the first null.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it.component?.className }
            RegistrationActivity::class.java.name in started
        }
        assertTrue(RegistrationActivity::class.java.name in started)
    }
}

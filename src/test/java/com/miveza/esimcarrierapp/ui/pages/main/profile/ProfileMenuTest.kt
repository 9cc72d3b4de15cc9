/*
 * Runs the whole MainActivity against the stub server and reads text from its window and from
 * every dialog still showing. One test goes to the Profile tab, opens the language list, picks
 * French and confirms the question. It then checks that Lingver reports fr, that the main screen
 * is restarted as a new task, and that the restarted screen has French labels. The other test
 * presses the WhatsApp button twice: first when the link has a handler, then with every handler
 * removed, when the not-installed message must show.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.clickText
import com.miveza.esimcarrierapp.shownTexts
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingActivity
import com.miveza.esimcarrierapp.waitUntil
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Inside MainActivity: choosing a language from the Profile tab, and the WhatsApp button. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    @get:Rule
    val stub = StubServerRule()
    private val app get() = ApplicationProvider.getApplicationContext<EsimApp>()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Only dialogs that are still showing are kept, so text from a closed dialog cannot match.
     */
    private fun roots(): List<View> = listOf(main.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun texts(): List<String> = shownTexts(roots())

    /** Clicks the shown text, or with [row] the row that holds it. */
    private fun click(text: String, row: Boolean = false) = clickText(text, row) { roots() }

    @Test
    fun choosingFrenchFromTheProfileTabAsksThenSwitchesTheAppLanguage() {
        // Selecting the tab and idling 1.1 s lets the navigation and any throttled handlers run.
        // The loop then drains every launch queued so far, so later checks see only new starts.
        main.binding.bottomNav.selectedItemId = R.id.profile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(app.getString(R.string.language))
        // The Language row moves within the main nav graph instead of starting an activity.
        assertEquals(R.id.languageFragment, main.findNavController(R.id.main_nav_host).currentDestination?.id)
        // row = true clicks the list row that holds the label, not the label view itself.
        click("French", row = true)
        // The question is formatted from the activity's resources with the language name filled
        // in, as the dialog shows it.
        val question = main.getString(R.string.are_you_sure_you_want_to_change_the_language, "French")
        waitUntil { question in texts() }
        assertTrue(question in texts())
        // Searching the roots from last to first reaches the confirmation dialog's btn_yes before
        // anything in the activity window.
        roots().reversed().firstNotNullOf { it.findViewById<View>(R.id.btn_yes) }.performClick()
        waitUntil { Lingver.getInstance().getLanguage() == "fr" }
        assertEquals("fr", Lingver.getInstance().getLanguage())
        // The language change restarts the main screen as a fresh task.
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Only the CLEAR_TASK bit is tested, so any other flags on the restart intent don't affect
        // the result.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The restarted main screen reads its labels in French.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("Forfaits de données", restarted.binding.bottomNav.menu.findItem(R.id.data_plans_nav_graph).title.toString())
    }

    @Test
    fun whatsAppOpensTheChatOrSaysItIsMissing() {
        // What the start itself launched (the permission request) is not the chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Drains every start queued at launch, one intent per call, until the queue returns null.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.binding.fabWhatsapp.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // Only the link prefix is checked, so the phone number appended to it is not pinned.
        assertTrue(chat.data.toString().startsWith("https://api.whatsapp.com/send?phone="))

        // With no app to handle the link (the app's own deep-link filter taken away too), the start
        // throws and the message shows instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Clearing OnBoardingActivity's filter removes the app's own handler for the link.
        // checkActivities(true) then makes a start with no matching activity throw, which is the
        // path that shows the message.
        shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app, OnBoardingActivity::class.java))
        shadowOf(main.application).checkActivities(true)
        main.binding.fabWhatsapp.performClick()
        waitUntil { app.getString(R.string.text_whatsapp_not_installed) in texts() }
        assertTrue(app.getString(R.string.text_whatsapp_not_installed) in texts())
    }
}

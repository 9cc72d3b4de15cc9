/*
 * Launches ProfilePagesActivity, FaqActivity and ContactUsActivity directly, with the intents the
 * profile menu uses, against the stub server. Each test polls with 10 ms pauses until the server's
 * data or the screen's reaction appears, then checks the shown text. The contact test first
 * submits an invalid email and checks that the screen stays open with the error. It then submits a
 * valid email and expects the screen to finish with a success toast.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.allViews
import com.miveza.esimcarrierapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The profile's own screens (pages, FAQ, contact us) launched as the profile menu launches them. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val stub = StubServerRule()
    private val app get() = ApplicationProvider.getApplicationContext<EsimApp>()

    /**
     * Passes a 10 ms pause between checks to waitUntil; done is named so it can stay the trailing
     * lambda.
     */
    private fun until(done: () -> Boolean) = waitUntil(pauseMillis = 10, done = done)

    /**
     * EditText extends TextView, so typed values are collected along with labels.
     */
    private fun texts(v: View): List<String> = allViews(v).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun termsPageShowsTheServersTitleIntroAndContent() {
        // PageType 0 selects the terms page; ProfileFragmentTest shows the About us row sending 2.
        val intent = Intent(app, ProfilePagesActivity::class.java).putExtra("PageType", 0)
        val activity = Robolectric.buildActivity(ProfilePagesActivity::class.java, intent).setup().get()
        // The title is filled only after the server replies, so it serves as the wait's signal
        // before the intro and content are checked.
        until { activity.binding.titleView.text.toString() == "Terms & Conditions" }
        assertEquals("Terms & Conditions", activity.binding.titleView.text.toString())
        assertEquals("Please read these terms before you buy a plan.", activity.binding.introView.text.toString())
        assertTrue(activity.binding.contentView.text.toString().startsWith("Plans are sold for personal use."))
    }

    @Test
    fun faqOpensOneAnswerAtATime() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = activity.binding.list
        // The wait needs more than one group, since groups 0 and 1 are both expanded below.
        until { (list.expandableListAdapter?.groupCount ?: 0) > 1 }
        assertEquals("What is an eSIM?", list.expandableListAdapter.getGroup(0))
        list.expandGroup(0)
        list.expandGroup(1)
        assertFalse(list.isGroupExpanded(0))
        assertTrue(list.isGroupExpanded(1))
    }

    @Test
    fun contactUsRefusesAnInvalidEmailThenSendsAValidOne() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.binding.etEmail.setText("not-an-email")
        activity.binding.etMessage.setText("My eSIM does not connect")
        activity.binding.btnSubmit.performClick()
        until { app.getString(R.string.please_enter_valid_email) in texts(activity.window.decorView) }
        assertTrue(app.getString(R.string.please_enter_valid_email) in texts(activity.window.decorView))
        // An invalid email leaves the activity open; only a successful send finishes it.
        assertFalse(activity.isFinishing)

        // Advances the main looper 1.1 s after the first submit, the same wait the other tests use
        // between clicks, before the second submit.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        activity.binding.etEmail.setText("a@b.co")
        activity.binding.btnSubmit.performClick()
        until { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The toast text is read once the activity is finishing, which follows a successful send.
        assertEquals(app.getString(R.string.your_message_has_been_sent_successfully), ShadowToast.getTextOfLatestToast())
    }
}

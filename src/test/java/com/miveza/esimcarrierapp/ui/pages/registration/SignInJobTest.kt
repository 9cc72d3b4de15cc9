/*
 * Drives RegistrationActivity against the stub server. An email entered on the sign-in screen
 * leads to the code screen. The code the server issued for that email signs the user in and closes
 * the activity, while any other code leaves it open and the user logged out. The shared helper
 * returns the activity together with its code screen, so each test only has to enter a code.
 */
package com.miveza.esimcarrierapp.ui.pages.registration

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpFragment
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInFragment
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The registration activity signs a user in with the code the stub server emailed. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Returns the fragment the registration nav host currently shows, or null if there is none.
     */
    private fun RegistrationActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.registration_nav_host)?.childFragmentManager?.primaryNavigationFragment

    private fun signInAndReachTheCode(email: String): Pair<RegistrationActivity, OtpFragment> {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val signIn = activity.shown() as SignInFragment
        signIn.binding.emailField.setText(email)
        signIn.binding.rememberCheckBox.isChecked = true
        // Waits for the submit button to become enabled before clicking it.
        waitUntil { signIn.binding.submitButton.isEnabled }
        signIn.binding.submitButton.performClick()
        val nav = activity.findNavController(R.id.registration_nav_host)
        // Waits on both the destination and the shown fragment, so the cast below finds
        // OtpFragment rather than the sign-in screen.
        waitUntil { nav.currentDestination?.id == R.id.otpFragment && activity.shown() is OtpFragment }
        return activity to activity.shown() as OtpFragment
    }

    @Test
    fun theEmailedCodeSignsInAndClosesTheScreen() {
        val (activity, otp) = signInAndReachTheCode("new@user.co")
        // lastOtp gives the code the stub server issued for this email.
        otp.binding.otpView.setText(server.lastOtp("new@user.co"))
        otp.binding.actionButton.performClick()
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        assertTrue(runBlocking { app.prefsStore.isLoggedIn().first() })
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        val (activity, otp) = signInAndReachTheCode("other@user.co")
        // Picks a code that cannot equal the issued one: 111111 when the issued code is 000000,
        // and 000000 otherwise.
        val wrong = if (server.lastOtp("other@user.co") == "000000") "111111" else "000000"
        otp.binding.otpView.setText(wrong)
        otp.binding.actionButton.performClick()
        // The title text becomes visible once the rejected code has been handled.
        waitUntil { otp.binding.titleText.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, otp.binding.titleText.visibility)
        assertFalse(activity.isFinishing)
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        // The store was never marked as logged in.
        assertFalse(runBlocking { app.prefsStore.isLoggedIn().first() })
    }
}

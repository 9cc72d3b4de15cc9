/*
 * Checks that MainActivity shows the matching bottom sheet for a pushed cashback, for an affiliate
 * link giving wallet credit, and for a draw campaign. Each test builds the activity under
 * Robolectric against the stub backend and runs the looper with idle. It then reads the texts of
 * the shown dialogs through sheetTexts. The cashback arrives as a messaging intent started on
 * NotificationsService. Affiliate links arrive as an "affiliate_model" extra on the activity's
 * intent.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.runFor
import com.miveza.esimcarrierapp.services.NotificationsService
import com.miveza.esimcarrierapp.sheetTexts
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On the main screen: a pushed cashback and an affiliate link's credit or draw show their sheets. */
@RunWith(RobolectricTestRunner::class)
class MainSheetsJobTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * The default of 2000 ms runs the looper long enough for the activity's start-up work before a
     * test looks at the screen.
     */
    private fun idle(millis: Long = 2000) = runFor(millis)

    @Test
    fun aPushedCashbackShowsItsPercentOnTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("category", "4").putExtra("cashback_percent", "5.50")
        // The service is created, then given the message through startCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(NotificationsService::class.java, message).create().startCommand(0, 1)
        idle(500)
        assertTrue(sheetTexts().toString(), "5.5%" in sheetTexts())
    }

    @Test
    fun anAffiliateLinkForWalletCreditShowsTheWalletSheet() {
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("affiliate_model", AffiliationModel(2, "AFF-AMOUNT", 5.0, null, "", "WELCOME5", false))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        idle()
        assertTrue(sheetTexts().toString(), sheetTexts().any { it.startsWith("$5") })
    }

    @Test
    fun theEnteredDrawSheetsLoginOpensRegistration() {
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("affiliate_model", AffiliationModel(3, "AFF-DRAW", null, null, "", null, true))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        idle()
        // The last dialog still showing is taken as the draw sheet; its login button is clicked
        // directly.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.btn_login).performClick()
        idle(1100)
        val registration = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RegistrationActivity::class.java.name, registration.component?.className)
        // Registration is expected to be opened for result and to carry the "marathon" flag as
        // true.
        assertTrue(registration.getBooleanExtra("marathon", false))
    }
}

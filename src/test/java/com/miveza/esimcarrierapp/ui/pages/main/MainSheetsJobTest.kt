package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.runFor
import com.miveza.esimcarrierapp.services.NotificationsService
import com.miveza.esimcarrierapp.sheetTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On the main screen: a pushed cashback and an affiliate link's credit show their sheets. */
@RunWith(RobolectricTestRunner::class)
class MainSheetsJobTest {
    @get:Rule
    val stub = StubServerRule()

    private fun idle(millis: Long = 2000) = runFor(millis)

    @Test
    fun aPushedCashbackShowsItsPercentOnTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("category", "4").putExtra("cashback_percent", "5.50")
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
}

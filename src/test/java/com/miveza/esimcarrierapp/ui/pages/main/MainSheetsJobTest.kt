package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.services.NotificationsService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import java.time.Duration

/** J15/J16 on the main screen: a pushed cashback and an affiliate link's credit show their sheets. */
@RunWith(RobolectricTestRunner::class)
class MainSheetsJobTest {
    private val server = StubServer()

    @Before
    fun start() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    private fun idle(millis: Long = 2000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** The texts of the sheets now shown over the main screen. */
    private fun sheetTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return texts
    }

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

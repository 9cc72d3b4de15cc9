/*
 * Runs the real EsimApp against a StubServerRule server in two flows. In the first, an ACTION_VIEW
 * link carrying a friend's referral and affiliate campaign parameters opens OnBoardingActivity.
 * That screen must resolve the affiliation, start MainActivity with it as a Parcelable extra and
 * keep the referrer's id in the prefs store. In the second, a signed-in user with a stored
 * affiliation buys a bundle through SearchedRegionBundlesActivity's view model while the payment
 * sheet answers Completed, and the sheet shown afterwards must carry the redeemed amount.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.net.Uri
import androidx.core.os.BundleCompat
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.sheetTexts
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedRegionBundlesActivity
import com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingActivity
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.waitUntil
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An affiliate link (with a friend's referral) that opens the app, and the affiliation checked again after a payment. */
@RunWith(RobolectricTestRunner::class)
class AffiliateLinksTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Runs suspend store and network calls on the IO dispatcher while waitUntil keeps the main
     * looper moving, so any work they post there can finish. It returns once the job has
     * completed.
     */
    private fun <T> onIo(block: suspend () -> T) {
        val job = GlobalScope.launch(Dispatchers.IO) { block() }
        waitUntil { job.isCompleted }
    }

    @Test
    fun anAffiliateLinkThatOpensTheAppHandsItsAffiliationToMainAndKeepsTheReferrer() {
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        // Stores that the device compatibility check has already run before the onboarding screen
        // starts.
        onIo { app.prefsStore.setDeviceCompatibilityCheckRan() }
        // A friend's refer & earn link (userID) sent out in an affiliate campaign.
        val link = Uri.parse("https://links.example/").buildUpon()
            .appendQueryParameter("link", "https://www.carrier.example/?userID=FRIEND-TOKEN")
            .appendQueryParameter("utm_campaign", "affiliate_campaign")
            .appendQueryParameter("utm_medium", "AFF-AMOUNT").build()
        // The link is the launching intent's data, the way a tapped link arrives.
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The lookup runs while the splash shows (5 s on the phone's clock, which stands still here till it is done).
        idleUntil { onBoarding.viewModel.affiliateData.value != null }

        // waitUntil, unlike the idle step before it, moves the looper's clock forward, so the
        // splash delay passes and the next screen is started.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val affiliation = BundleCompat.getParcelable(main.extras!!, "affiliate_model", AffiliationModel::class.java)
        // affiliateID is the link's utm_medium value, and the referral id is the inner link's
        // userID value.
        assertEquals("AFF-AMOUNT", affiliation?.affiliateID)
        // The amount 5.0 appears nowhere in the link, so it comes from the server's lookup of the
        // affiliation.
        assertEquals(5.0, affiliation!!.amount!!, 0.0)
        assertEquals("FRIEND-TOKEN", runBlocking { app.prefsStore.getReferralId().first() })
    }

    @Test
    fun aWalletCreditSpentOnAPaidPlanShowsTheRedeemedAmountAfterThePayment() {
        // The HiltHost activity is used only to reach an application whose generated component
        // hands out the app-wide repositories.
        val host = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (host.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        val prefs = graph.prefsStore.get() as PrefsStoreRepository
        onIo {
            // Signs in against the stub and saves the access token, so the purchase below runs as
            // a logged-in user.
            prefs.saveToken(signIn(stub.server, registration, "a@b.co").accessToken!!)
            // The affiliate link's wallet credit, stored when its dialog was shown.
            prefs.setAffiliationModel(AffiliationModel(2, "AFF-AMOUNT", 5.0, null, "", "WELCOME5", false))
        }
        // The region code and name extras that the screen reads when it starts.
        val intent = Intent(host, SearchedRegionBundlesActivity::class.java).putExtra("code", "eu").putExtra("name", "Europe")
        val screen = Robolectric.buildActivity(SearchedRegionBundlesActivity::class.java, intent).setup().get()

        // Only test code makes the billing stand-in answer paid.
        PaymentSheet.answer = PaymentSheetResult.Completed
        // Reset in finally, so the Completed answer cannot leak into other tests.
        try {
            screen.weldeBexViewModel.buyBundleAsLoggedInUser(
                BuyBundleRequest("EU-5GB-30D", null, null, PaymentMethod.STRIPE.code, "FR", affiliationID = "AFF-AMOUNT"),
                paymentMethod = PaymentMethod.STRIPE
            )
            // The wallet credit of the stored affiliation, 5.0, is expected to show as "5$" on a
            // shown sheet.
            waitUntil { sheetTexts().any { it == "5$" } }
        } finally {
            PaymentSheet.answer = PaymentSheetResult.Canceled
        }
        // Passes the shown texts as the message, so a failure lists everything the sheets
        // displayed.
        assertTrue(sheetTexts().toString(), "5$" in sheetTexts())
    }
}

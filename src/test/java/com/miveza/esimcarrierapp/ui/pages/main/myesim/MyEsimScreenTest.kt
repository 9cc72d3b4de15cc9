/*
 * Drives the My eSIM screens under Robolectric against the stub backend: the tab's card list, the
 * details, QR and consumption sheets, and the top-up flow. Before each test, signInAndBuy signs a
 * user in through the singleton graph and saves the token and logged-in flag. It redeems a
 * voucher, buys a plan with it, saves the user info, and keeps the one bought eSIM in esim for
 * assertions. myEsimTab opens the tab and waits for its card, while sheet and tap find the top
 * dialog and click by text. closeSheet must run before the tab is tapped again.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.allViews
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.shownTexts
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My eSIM's screens: a signed-in user who bought France 1GB with the wallet. */
@RunWith(RobolectricTestRunner::class)
class MyEsimScreenTest {
    @get:Rule
    val stub = StubServerRule()
    /**
     * A getter, so every read goes through the rule's current server.
     */
    private val server get() = stub.server
    /**
     * Set in signInAndBuy and used again at the end of the top-up test to read the eSIM back.
     */
    private lateinit var api: ApiService
    /**
     * The one eSIM bought in signInAndBuy; its iccid, order number and codes are what the screens
     * are checked against.
     */
    private lateinit var esim: UserBundlesResponse

    @Before
    fun signInAndBuy() {
        val graph = ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(server, registration, "a@b.co")
            val store = graph.prefsStore.get() as PrefsStoreRepository
            store.saveToken(tokens.accessToken!!)
            // Both the token and the logged-in flag are saved before any screen is opened.
            store.setIsLoggedIn(true)
            api = graph.appApi.get() as ApiService
            api.redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
            api.buyBundle(BuyBundleRequest("FR-1GB-7D", null, null, 2, "FR"))
            // The user's info is fetched after the purchase and stored, so screens that read it
            // see the bought state.
            store.saveUserData(api.getUserInfo().data)
            // single() throws unless the list holds exactly one bundle, so the test fails early if
            // the purchase did not produce one eSIM.
            esim = api.userBundles(1000, 0, "used").data.bundles!!.single()
        }
    }

    /** The texts shown in [root]. */
    private fun texts(root: View): List<String> = shownTexts(listOf(root))

    /** The window of the sheet shown last. */
    private fun sheet(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView

    /** Taps the shown view in [root] whose text is [text], or the clickable view holding it. */
    private fun tap(root: View, text: String) {
        // Walks up the parents until it finds a view with a click listener. It returns null if it
        // reaches a parent that is not a View without finding one.
        fun clickable(view: View?): View? = if (view == null || view.hasOnClickListeners()) view else clickable(view.parent as? View)
        // Only shown TextViews whose text matches exactly are taken. firstNotNullOf throws if none
        // of them has a clickable view above it.
        allViews(root).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOf { clickable(it) }.performClick()
    }

    /** MainActivity on its My eSIM tab, tapped in the bottom bar; returns the tab's view once the eSIM's card shows. */
    private fun myEsimTab(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom bar item is clicked only once it is shown.
        waitUntil { main.findViewById<View>(R.id.my_esim).isShown }
        main.findViewById<View>(R.id.my_esim).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        // The nav host's primary navigation fragment is the current destination. The wait ends
        // once that is MyEsimFragment and its view shows "France", meaning the card has loaded.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? MyEsimFragment)?.view?.let { "France" in texts(it) } == true }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** Closes the sheet shown last with its close button, as the phone's user does before tapping the screen again. */
    private fun closeSheet() {
        sheet()!!.findViewById<View>(R.id.iv_close).performClick()
        // Waiting until no dialog is showing keeps the next sheet() call from finding the closing
        // one.
        waitUntil { sheet() == null }
    }

    @Test
    fun theMyEsimTabListsTheEsimUnderCurrentAndItsCardOpensItsDetails() {
        val tab = myEsimTab()
        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Current", "Expired", "France", "1 GB", "QR code", "Top up")))
        tap(tab, "France")
        // The eSIM's iccid appearing in the top sheet marks the details sheet as loaded.
        assertTrue(waitUntil { sheet()?.let { esim.iccid in texts(it) } == true })
        // The plan's details and its history: the one purchase, with its order id and price.
        assertTrue(texts(sheet()!!).toString(), texts(sheet()!!).containsAll(listOf(esim.orderNumber, "Plan history", "$4.5")))
    }

    @Test
    fun theCardsQrAndConsumptionShowTheActivationCodeAndTheDataUsed() {
        val tab = myEsimTab()
        tap(tab, "QR code")
        assertTrue(waitUntil { sheet()?.let { esim.activationCode in texts(it) } == true })
        assertTrue(esim.smdpAddress in texts(sheet()!!))
        closeSheet()

        // 512 of the plan's 1 GB (1024) is marked used, so the consumption sheet should read 0.5
        // GB and 50%.
        server.useData(esim.iccid!!, 512.0)
        tap(tab, "Consumption")
        assertTrue(waitUntil { sheet()?.let { "0.5 GB consumed to date" in texts(it) } == true })
        assertTrue(texts(sheet()!!).toString(), "50%" in texts(sheet()!!))
    }

    @Test
    fun topUpWithTheWalletAddsDataToTheEsim() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopUpActivity::class.java).putExtra("iccid", esim.iccid)
        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, intent).setup().get()
        // The screen has loaded once it shows the eSIM's iccid.
        assertTrue(waitUntil { esim.iccid in texts(topUp.window.decorView) })
        // The screen shows the eSIM's active plan.
        assertTrue(texts(topUp.window.decorView).containsAll(listOf("France 1GB", "1 GB", "Validity 7 days", "4.5 USD", esim.orderNumber)))
        topUp.findViewById<View>(R.id.btn_top_up).performClick()
        // The top-up offer is the same plan at its 4.5 price.
        assertTrue(waitUntil { sheet()?.let { "$4.5 Buy now" in texts(it) } == true })
        tap(sheet()!!, "$4.5 Buy now")
        // The balance covers the price, so the user picks the wallet and pays with it.
        assertTrue(waitUntil { sheet()?.let { "Wallet" in texts(it) } == true })
        tap(sheet()!!, "Wallet")
        assertTrue(waitUntil { sheet()?.findViewById<View>(R.id.btn_checkout) != null })
        sheet()!!.findViewById<View>(R.id.btn_checkout).performClick()
        assertTrue(waitUntil { sheet()?.let { "Hurray!" in texts(it) } == true })
        // The 1 GB plan plus a 1 GB top-up gives the eSIM 2 of data.
        assertEquals(2f, runBlocking { api.userBundles(1000, 0, "used") }.data.bundles!!.single().dataAmount)
    }
}

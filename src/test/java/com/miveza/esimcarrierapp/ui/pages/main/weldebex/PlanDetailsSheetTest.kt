/*
 * Drives MainActivity under Robolectric against the stub server to check a plan's details sheet in
 * three cases: a signed-in user applies a promo code and pays from the wallet, a promo code is
 * refused and a lost connection closes the sheet, and a guest must give an email and accept the
 * terms before buying. Each test calls openPlan, which sets main. signIn, when a test uses it,
 * runs before openPlan. The sheet helpers look only at shown views inside the dialogs of
 * DialogFragments on main, newest sheet first. click waits for its view, clicks it and then drains
 * the main looper.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.allViews
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through MainActivity: a plan's details sheet, its promo code and its buy buttons. */
@RunWith(RobolectricTestRunner::class)
class PlanDetailsSheetTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test. server below reads the
     * rule's server on each access rather than keeping its own copy.
     */
    @get:Rule
    val stub = StubServerRule()
    private val server get() = stub.server
    /**
     * Set by openPlan. sheetView, sheetText, buyButton and api all read it, so a test must open a
     * plan before using any of them.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // The phone is online: its network reaches the internet.
        val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<EsimApp>()
            .getSystemService(android.net.ConnectivityManager::class.java)
        // Capabilities with internet, attached below to the currently active network so that a
        // lookup of that network's capabilities reports it as online.
        val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** Signs a@b.co in with the code the server emailed and tops the wallet up to $30. */
    private fun signIn() {
        // The repository, store and API below are taken from the app's own dependency graph rather
        // than being built here.
        val graph = androidx.test.core.app.ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            // signIn returns the tokens from the login against server. The access token is stored
            // and the user is marked logged in before the voucher and profile calls below.
            val tokens = signIn(server, registration, "a@b.co")
            val store = graph.prefsStore.get() as PrefsStoreRepository
            store.saveToken(tokens.accessToken!!)
            store.setIsLoggedIn(true)
            val api = graph.appApi.get() as ApiService
            // According to the KDoc, the two vouchers bring the wallet to $30. The first test's
            // balance check starts from that amount.
            api.redeemVoucher(RedeemVoucherRequest("GIFT-25-USD"))
            api.redeemVoucher(RedeemVoucherRequest("WALLET-5"))
            // Saved after the vouchers, so the stored user data holds the topped-up balance.
            store.saveUserData(api.getUserInfo().data)
        }
    }

    /**
     * Returns the first view under view that passes test and is shown. isShown also requires every
     * ancestor to be visible, so views in hidden sections never match.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = allViews(view).firstOrNull { test(it) && it.isShown }

    /** A view of the sheets now shown over the main screen, the newest first. */
    private fun sheetView(test: (View) -> Boolean): View? =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().reversed()
            .firstNotNullOfOrNull { sheet -> sheet.dialog?.window?.decorView?.let { find(it, test) } }

    private fun sheetView(id: Int) = sheetView { it.id == id }
    private fun sheetText(text: String) = sheetView { it is TextView && it.text.toString() == text }
    /**
     * Matches by suffix because the price comes before the words, as in "$29.0 Buy now". It
     * returns null when no shown sheet has such a button, which the tests use to check that the
     * sheet closed.
     */
    private fun buyButton() = sheetView { it is TextView && it.text.toString().endsWith("Buy now") } as TextView?

    private fun click(view: () -> View?) {
        // The lambda is evaluated again for the click, so the click gets a fresh lookup. Idling
        // the main looper afterwards runs the work the click posted.
        waitUntil { view() != null }
        view()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the data plans tab's Global page and taps the plan's card. */
    private fun openPlan(bundleCode: String) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var page: WeldeBexPagerItem? = null
        // The Global page sits two levels of child fragments below the activity's fragments. While
        // it is missing, the data plans pager is turned to its third page (index 2) and the wait
        // repeats.
        waitUntil {
            page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<WeldeBexPagerItem>()
                .firstOrNull { it.arguments?.getString("type") == "GLOBAL" }
            if (page == null) main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<WeldeBexFragment>().firstOrNull()?.binding?.viewPager?.currentItem = 2
            page != null
        }
        val list = page!!.binding.recyclerView as RecyclerView
        // Finds the card either by a shown text equal to the bundle code or by its Epoxy model's
        // bundleCode, so it matches even when the card does not show the code as text.
        val card = {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { item ->
                find(item) { it is TextView && it.text.toString() == bundleCode } != null ||
                    (list.getChildViewHolder(item) as? com.airbnb.epoxy.EpoxyViewHolder)?.model
                        .let { it is app.di.GlobalCardBindingModel && it.bundleInfoResponse.bundleCode == bundleCode }
            }
        }
        waitUntil { card() != null }
        // Clicks the first shown view inside the card that has a click listener.
        click { find(card()!!) { it.hasOnClickListeners() } }
        // A visible buy button means the details sheet has opened.
        waitUntil { buyButton() != null }
    }

    @Test
    fun aSignedInUserAppliesAPromoCodeBuysWithTheWalletAndSeesTheQr() {
        signIn()
        openPlan("GL-3GB-30D")
        // This is the price before any code is applied.
        assertEquals("$29.0 Buy now", buyButton()!!.text.toString())

        // Tapping the header shows the promo code field. Before that, sheetView would return null
        // and the cast on the next line would fail.
        click { sheetView(R.id.header) }
        (sheetView(R.id.et_promo_code) as EditText).setText("SAVE10")
        click { sheetView(R.id.btn_apply_promo_code) }
        // SAVE10 takes 10% off: 29.0 × 0.9 = 26.1.
        waitUntil { buyButton()?.text.toString() == "$26.1 Buy now" }
        assertEquals("$26.1 Buy now", buyButton()!!.text.toString())

        // The steps are: buy, continue, choose the wallet as payment, then check out.
        click { buyButton() }
        click { sheetView(R.id.btn_continue) }
        click { sheetView(R.id.fl_wallet) }
        click { sheetView(R.id.btn_checkout) }

        // The wallet paid at once: the QR loading screen fetches the purchase's QR and hands it back.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes each entry it returns, so the wait keeps reading
        // until the QR loading screen's request appears.
        waitUntil {
            started = shadowOf(main).nextStartedActivityForResult
            started?.intent?.component?.className == QrLoadingActivity::class.java.name
        }
        val loading = started!!
        // Robolectric records the start but does not launch the activity. It is built here from
        // the same intent and left to run until it finishes.
        val qrLoading = Robolectric.buildActivity(QrLoadingActivity::class.java, loading.intent).setup().get()
        waitUntil { qrLoading.isFinishing }
        // Delivers the QR screen's result code and data to main as the answer to its request.
        shadowOf(main).receiveResult(loading.intent, shadowOf(qrLoading).resultCode, shadowOf(qrLoading).resultIntent)
        // The sheet that follows the purchase is recognised by the text smdp.stub.local.
        waitUntil { sheetText("smdp.stub.local") != null }
        assertTrue(sheetText("smdp.stub.local") != null)
        // The wallet paid the discounted $26.10 of its $30 and got 5% cashback.
        assertEquals(5.21f, runBlocking { api().getUserInfo() }.data.balance!!, 0.001f)
    }

    @Test
    fun aCodeForOtherPlansIsRefusedAndThePriceStays() {
        signIn()
        openPlan("GL-3GB-30D")
        click { sheetView(R.id.header) }
        (sheetView(R.id.et_promo_code) as EditText).setText("EUROPE20")
        // EUROPE20 is refused for this plan. The sheet shows the error and the price stays at
        // $29.0.
        click { sheetView(R.id.btn_apply_promo_code) }
        waitUntil { sheetText("Invalid promo code") != null }
        assertTrue(sheetText("Invalid promo code") != null)
        assertEquals("$29.0 Buy now", buyButton()!!.text.toString())

        // A lost connection closes the sheet.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus.DISCONNECTED)
        // The sheet counts as closed once no shown sheet has a buy button.
        waitUntil { buyButton() == null }
        assertTrue(buyButton() == null)
    }

    @Test
    fun aGuestBuysWithAValidEmailAndTheTermsThroughATemporaryLoginAndThePaymentSheet() {
        // No signIn here, so the app runs as a guest.
        openPlan("GL-3GB-30D")
        // A guest gets the email and terms instead of the promo code; buying waits for both.
        assertTrue(sheetView(R.id.et_promo_code) == null && sheetText("Have a promo code?") == null)
        // Buying is disabled while the email and the terms are both missing.
        assertFalse(buyButton()!!.isEnabled)
        (sheetView(R.id.et_email) as EditText).setText("guest@b")
        click { sheetView(R.id.cb_terms) }
        assertFalse(buyButton()!!.isEnabled)
        (sheetView(R.id.et_email) as EditText).setText("guest@b.co")
        assertTrue(buyButton()!!.isEnabled)

        click { buyButton() }
        click { sheetView(R.id.btn_continue) }
        // The temporary login placed a card order on the server; the sheet closes for the payment sheet.
        val viewModel = main.weldeBexViewModel
        // Waits for two things together: the view model holding the order, and the sheet having
        // closed.
        waitUntil { viewModel.buyBundleResponse.value != null && buyButton() == null }
        val order = viewModel.buyBundleResponse.value!!
        assertEquals(com.miveza.esimcarrierapp.utils.PaymentMethod.STRIPE, order.paymentMethod)
        // The stub server knows the order's history log id, so the purchase reached it.
        assertTrue(server.orderStatus(order.buyBundleResponse.historyLogId!!) != null)
        assertTrue(buyButton() == null)
    }

    /**
     * Reads main, so it only works after openPlan.
     */
    private fun api() = ((main.application as EsimApp).generatedComponent() as SingletonComponent).appApi.get() as ApiService
}

/*
 * Runs the wallet screen inside a small host activity against the rule's server, with a user
 * signed in and a balance of $5.0 set up before each test. Each test taps through the real layouts
 * and sheets by visible text or view id and then reads the results back from the screen, the
 * activity's result, the intents it started or the server's account data. The helpers all idle the
 * main looper before they read, and await repeats a read in real time until it gives a value, so
 * work done off the main thread can finish. The CameraSource scan target is shared, so it is
 * cleared after every test.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import android.os.Bundle
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.WalletBinding
import app.di.SingletonComponent
import com.google.android.gms.vision.CameraSource
import com.google.android.material.snackbar.Snackbar
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.allViews
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.signIn
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {
    /**
     * The rule supplies stub.server, and both signIn and the app's API calls go to it.
     */
    @get:Rule
    val stub = StubServerRule()
    private lateinit var controller: ActivityController<WalletHost>
    /**
     * This getter reads the controller on each access, so it always returns the activity built in
     * signIn.
     */
    private val activity get() = controller.get()
    /**
     * Set in signIn and matched against the referral link's query in the share test.
     */
    private lateinit var userToken: String

    /** The wallet graph in an activity wired as Hilt's generated activity bases wire theirs. */
    class WalletHost : AppCompatActivity(), GeneratedComponentManagerHolder {
        /**
         * The manager is created lazily on first use, after the activity object exists, because it
         * is built from this activity.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * The default factory is wrapped so that view models the wallet fragments ask for are
         * built by Hilt.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the layout inflated below resolves
            // the app's theme attributes.
            setTheme(R.style.Theme_Esim_NoActionBar)
            super.onCreate(savedInstanceState)
            // This layout holds the wallet_nav_host used by currentFragment.
            setContentView(R.layout.activity_my_wallet)
        }
    }

    @Before
    fun signIn() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<EsimApp>()
        val graph = app.generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(stub.server, registration, "a@b.co")
            // The !! fails the setup if the server's sign-in gives no user token.
            userToken = tokens.userToken!!
            val store = graph.prefsStore.get() as PrefsStoreRepository
            store.saveToken(tokens.accessToken!!)
            store.setIsLoggedIn(true)
            (graph.appApi.get() as ApiService).redeemVoucher(RedeemVoucherRequest("WALLET-5"))
        }
        controller = Robolectric.buildActivity(WalletHost::class.java).setup()
    }

    @After
    fun stop() {
        // Clears the code the camera is pointed at so that a scan set up in one test cannot reach
        // the next.
        CameraSource.pointAt(null)
    }

    @Test
    fun theWalletShowsTheBalance() {
        // await returns null if $5.0 never shows within ten seconds, and the assertion then fails
        // with null instead of hanging.
        assertEquals("$5.0", await { balance().takeIf { it == "$5.0" } })
    }

    @Test
    fun aTypedVoucherCreditsTheBalance() {
        await { balance().takeIf { it == "$5.0" } }
        clickText("Voucher code")
        // The redeem button stays disabled until a code has been typed.
        assertFalse(sheetView(R.id.btn_redeem).isEnabled)
        typeInSheet(R.id.et_voucher_code, "GIFT-25-USD")
        assertTrue(sheetView(R.id.btn_redeem).isEnabled)
        sheetView(R.id.btn_redeem).performClick()
        assertEquals("25 have been added to your balance", await { snackbar() })
        // The shown balance is refreshed after redeeming: 5 + 25 = 30.
        assertEquals("$30.0", await { balance().takeIf { it == "$30.0" } })
    }

    @Test
    fun anUnknownVoucherAsksToTryAgain() {
        clickText("Voucher code")
        typeInSheet(R.id.et_voucher_code, "NO-SUCH-CODE")
        sheetView(R.id.btn_redeem).performClick()
        assertEquals("Try again", await { snackbar() })
    }

    @Test
    fun aScannedVoucherCreditsTheBalance() {
        // The camera permission is granted before the scan icon is tapped, so the scanner can
        // open.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        await { balance().takeIf { it == "$5.0" } }
        clickText("Voucher code")
        sheetView(R.id.iv_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The phone's screen makes the preview surface and the phone is held to the voucher's code.
        val surface = sheetView(R.id.scanner_view) as SurfaceView
        // Under Robolectric no surface is ever made, so the holder's callbacks are run by hand to
        // give the scanner its preview surface.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        CameraSource.pointAt("GIFT-10-USD")
        assertEquals("10\$ have been successfully redeemed!", await { snackbar() })
        // The scan path does not refresh the shown balance; the account is credited.
        assertEquals(15f, runBlocking { api().getUserInfo() }.data.balance)
        // No dialog fragment is left, so the sheet closed after the scan.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun cashbackPurchaseNowClosesTheWalletForDataPlans() {
        clickText("Cashback rewards")
        view(R.id.tv_purchase_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 101101 is the result code the wallet sets for the purchase-now action, and the activity
        // finishes after setting it.
        assertEquals(101101, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cashbackNotNowGoesBackToTheWallet() {
        clickText("Cashback rewards")
        view(R.id.tv_not_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentFragment() is MyWalletFragment)
        // Not now returns to the wallet fragment without setting any result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun referAndEarnSharesALinkCarryingTheUsersToken() {
        clickText("Refer & earn")
        clickText("Share")
        // nextStartedActivity is null until something has been started, so await keeps polling
        // until the chooser is started.
        val chooser = await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        // %3D is the URL encoding of "=", so the shared link carries userID=<token> inside an
        // encoded query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("userID%3D$userToken"))
    }

    @Test
    fun aGuestSharesOnlyAfterSigningIn() {
        // The logged-in flag is cleared after the activity is up, so the screen reads it only when
        // Share is tapped.
        runBlocking { ((activity.application as EsimApp).generatedComponent() as SingletonComponent).prefsStore.get().let { (it as PrefsStoreRepository).setIsLoggedIn(false) } }
        clickText("Refer & earn")
        clickText("Share")
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The same start is also listed among the plain started activities.
        assertTrue(signIn.intent.filterEquals(shadowOf(activity).nextStartedActivity))
        // 101 is the request code the sign-in screen gets under LOGIN_REQUEST_KEY.
        assertEquals(101, signIn.intent.getIntExtra("LOGIN_REQUEST_KEY", 0))
        // OtpFragment answers a login request with its request code.
        shadowOf(activity).receiveResult(signIn.intent, 101, null)
        val chooser = await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }

    /**
     * The screen on top of the wallet's nav graph, or null before the host has one.
     */
    private fun currentFragment(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.wallet_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun balance(): String? {
        // Pending UI work runs first, so the text read below is up to date.
        shadowOf(Looper.getMainLooper()).idle()
        // Null while another screen is shown, which makes await keep polling.
        val fragment = currentFragment() as? MyWalletFragment ?: return null
        return (fragment.binding as WalletBinding).balanceText.text.toString()
    }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun api() = ((activity.application as EsimApp).generatedComponent() as SingletonComponent).appApi.get() as ApiService

    private fun clickText(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The list is searched newest dialog first, so a sheet opened on top of another wins;
     * firstNotNullOf throws if no open dialog has the view.
     */
    private fun sheetView(id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().reversed()
            .firstNotNullOf { it.dialog?.findViewById<View>(id) }
    }

    private fun typeInSheet(id: Int, text: String) = (sheetView(id) as EditText).setText(text)

    /**
     * Returns null while no snackbar is shown, so await keeps polling.
     */
    private fun snackbar(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val bar = find(activity.window.decorView) { it is Snackbar.SnackbarLayout } ?: return null
        return (bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)).text.toString()
    }

    private fun find(view: View, test: (View) -> Boolean): View? = allViews(view).firstOrNull(test)

    /**
     * Polls every 10 ms for up to 10 s of real time, idling the main looper between reads; the
     * sleep lets background threads such as network calls make progress, and the last value,
     * possibly null, is returned.
     */
    private fun <T> await(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
        }
        return value
    }
}

/*
 * Tests WeldeBexViewModel outside any activity, on a plain Application, with its dependencies
 * built by hand. These are an in-memory Room database, preferences, a Retrofit client aimed at a
 * local stub server, and one use case for each constructor slot. A single test runs in order: an
 * accepted promo code and a refused one, a card purchase that stores the payment sheet data, and a
 * completed payment that sets the success flag and writes the user's plans to Room. Results are
 * awaited by idling the main looper.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.affiliation.AffiliationRepository
import app.flow.ApiHolder
import app.flow.ApiRepository
import app.weldebex.ErrorResult
import app.weldebex.PromoRedeemResult
import app.weldebex.SuccessResult
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.miveza.esimcarrierapp.core.interceptors.AppInterceptor
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.*
import com.miveza.esimcarrierapp.domain.use_case.registration.TemporaryLoginUseCase
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeldeBexViewModelTest {
    /**
     * Started when the test instance is created. Port 0 lets the system choose, and the port that
     * start returns is used in the base URL below.
     */
    private val server = StubServer()
    private val port = server.start(0)

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper until the deferred completes, then reads its value. getCompleted would
     * throw if the deferred were still running.
     */
    private fun <T> Deferred<T>.awaitOnMain(): T {
        idleUntil { isCompleted }
        return getCompleted()
    }

    @Test
    fun aPromoCodeLowersThePriceAndAnUnknownOneIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both are initialised before LanguageManager.instance is read below, and the !! there
        // requires it to be non-null.
        Lingver.init(app)
        LanguageManager.init(app)
        // Main-thread queries are allowed because the test reads Room on the main thread through
        // runBlocking.
        val db = Room.inMemoryDatabaseBuilder(app, ESimDatabase::class.java).allowMainThreadQueries().build()
        val prefs = PrefsStoreRepository(app, db.getESimDao())
        // Requests go to the stub server through AppInterceptor, which is given the same prefs
        // that receive the token below.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .client(OkHttpClient.Builder().addInterceptor(AppInterceptor(prefs, LanguageManager.instance!!)).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        val registration = RegistrationRepository(api)
        // Signs in first, so prefs holds an access token before the view model makes any call.
        runBlocking { prefs.saveToken(signIn(server, registration, "a@b.co").accessToken!!) }
        val bundles = ApiHolder(api)
        // prefStore is also assigned after construction, in addition to the prefs passed to the
        // constructor.
        val viewModel = WeldeBexViewModel(
            FetchBundlesUseCase(bundles, db.getBundlesDao(), prefs), SearchBundlesUseCase(bundles),
            FetchBundlesByRegionUseCase(bundles), FetchBundleDetailsUseCase(bundles), TemporaryLoginUseCase(registration),
            BuyBundleUseCase(bundles), GetHistoryLogDetailsLimitedUseCase(bundles), GetHistoryLogDetailsUseCase(bundles),
            CheckExistingBundleUseCase(bundles), RedeemPromoCodeUseCase(bundles), CancelPaymentUseCase(bundles),
            UsageNotificationUseCase(bundles), TransactionHistoryUseCase(bundles), prefs,
            AffiliationUseCase(AffiliationRepository(api)), ApiRepository(api), GetNonceUseCase(bundles),
            IntegrityManagerFactory.create(app), AnalyticsUtils(app, prefs), UserBundleUseCase(bundles), db.getESimDao()
        ).apply { prefStore = prefs }

        // SAVE10 on FR-5GB-30D starts from a price of 12.0 (10.8 + 1.2). Taking 10% off gives a
        // discount of 1.2 and a new price of 10.8.
        val success: PromoRedeemResult = viewModel.redeemPromoCode("SAVE10", "FR-5GB-30D").awaitOnMain()
        assertEquals(10.8, (success as SuccessResult).redeemCodeResponse.newPrice!!, 0.001)
        assertEquals(1.2, success.redeemCodeResponse.discount!!, 0.001)

        // The refusal comes back as an ErrorResult with a non-empty message, not as a thrown
        // exception.
        val refused = viewModel.redeemPromoCode("EUROPE20", "FR-5GB-30D").awaitOnMain()
        assertEquals(true, refused is ErrorResult && refused.message.isNotEmpty())

        // A card purchase stores the server's payment sheet data and marks the compatibility sheet as seen.
        var paymentSheetAsked = false
        // onBuy sets a flag that the test waits on before it reads buyBundleResponse.
        viewModel.buyBundleAsLoggedInUser(
            BuyBundleRequest("FR-5GB-30D", null, null, PaymentMethod.STRIPE.code, "FR"),
            paymentMethod = PaymentMethod.STRIPE, onBuy = { paymentSheetAsked = true }
        )
        // One deadline covers both waits: the first may take up to 10 s, and the second gets
        // whatever is left of 20 s. For example, if the first wait took 3 s, the second gets
        // deadline + 10000 − now = 17000 ms.
        val deadline = System.currentTimeMillis() + 10000
        idleUntil { paymentSheetAsked }
        val bought = viewModel.buyBundleResponse.value!!
        assertEquals(PaymentMethod.STRIPE, bought.paymentMethod)
        // The stored order must carry a non-empty payment intent id from the server.
        assertEquals(false, bought.buyBundleResponse.paymentIntentId.isNullOrEmpty())
        assertEquals(true, runBlocking { prefs.compatibilityDialogShown().first() })

        // A completed payment sheet raises the success flag and stores the user's eSIMs in Room.
        viewModel.handlePaymentSheetResult(PaymentSheetResult.Completed)
        // Reads the used plans from Room again on every call, so the wait below sees new rows as
        // they arrive.
        val plans = { runBlocking { db.getESimDao().getUsedPlans() }.map { it.bundleCode } }
        idleUntil(deadline + 10000 - System.currentTimeMillis()) { plans().isNotEmpty() }
        assertEquals(true, viewModel.isPaymentSuccessful.value)
        assertEquals(listOf("FR-5GB-30D"), plans())
    }
}

/*
 * Follows two purchases through WeldeBexViewModel from a Hilt host activity against the rule's
 * server, whose order status can be read directly. The first test signs in and funds the wallet,
 * buys with the wallet and reads the new eSIM's QR data from the order's history log, then buys
 * with a card, lets the payment sheet answer canceled and checks that the server's order ends up
 * cancelled. The second test buys as a guest through temporaryLogin, makes the payment sheet
 * answer Completed, reads the QR data without a log id and checks that the temporary token is
 * cleared afterwards. PaymentSheet.answer is static, so it is put back in a finally block.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import app.main.listeners.WeldeBexPaymentResultCallback
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataPlansBuyTest {
    @get:Rule
    val stub = StubServerRule()
    private val server get() = stub.server

    @Test
    fun aWalletPurchaseReachesItsQrAndACardPurchaseLeftUnpaidIsCancelled() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        // The access token is saved and GIFT-10-USD is redeemed so that the wallet can pay for the
        // plan below.
        runBlocking {
            val tokens = signIn(server, registration, "a@b.co")
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
            (graph.appApi.get() as ApiService).redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
        }
        val viewModel = ViewModelProvider(activity)[WeldeBexViewModel::class.java]

        // The wallet pays at once: the purchase's history log holds the new eSIM's QR data.
        viewModel.buyBundleAsLoggedInUser(
            BuyBundleRequest("FR-1GB-7D", null, null, PaymentMethod.WALLET.code, "FR"), paymentMethod = PaymentMethod.WALLET
        )
        idleUntil { viewModel.buyBundleResponse.value != null }
        // The history log id names this order and is what the QR details are fetched by.
        val walletLog = viewModel.buyBundleResponse.value!!.buyBundleResponse.historyLogId!!
        var qr: HistoryLogDetailsResponse? = null
        viewModel.getHistoryLogDetails(walletLog, onSuccess = { qr = it }, onError = {})
        idleUntil { qr != null }
        assertEquals("FR-1GB-7D", qr!!.bundleCode)
        // The SM-DP+ address the server hands out for every eSIM it makes.
        assertEquals("smdp.stub.local", qr!!.smdpAddress)
        assertTrue(!qr!!.qrCodeLink.isNullOrEmpty() && !qr!!.activationCode.isNullOrEmpty())

        // A card purchase goes to the payment sheet; the billing stand-in answers unpaid, so the app cancels it.
        viewModel.buyBundleAsLoggedInUser(
            BuyBundleRequest("DE-3GB-15D", null, null, PaymentMethod.STRIPE.code, "DE"), paymentMethod = PaymentMethod.STRIPE
        )
        // buyBundleResponse still holds the wallet order, so the wait is keyed on the payment
        // method of the new one.
        idleUntil { viewModel.buyBundleResponse.value?.paymentMethod == PaymentMethod.STRIPE }
        val card = viewModel.buyBundleResponse.value!!.buyBundleResponse
        // The card order exists on the server but has not been paid yet.
        assertEquals("payment_created", server.orderStatus(card.historyLogId!!))
        // PaymentSheet.answer is left at Canceled, so the callback passes a canceled result to the
        // view model, which then cancels the order.
        PaymentSheet(activity, WeldeBexPaymentResultCallback(viewModel)).presentWithPaymentIntent(card.clientSecret!!)
        idleUntil { server.orderStatus(card.historyLogId!!) == "cancelled" }
        assertEquals("cancelled", server.orderStatus(card.historyLogId!!))
        // The failed payment is also visible on the view model.
        assertEquals(false, viewModel.isPaymentSuccessful.value)
    }

    @Test
    fun aGuestLogsInForThePurchaseAndOncePaidReachesTheQrWithTheTemporaryTokenCleared() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val prefs = graph.prefsStore.get() as PrefsStoreRepository
        val viewModel = ViewModelProvider(activity)[WeldeBexViewModel::class.java]

        var bought = false
        // temporaryLogin signs the guest in and starts buying ES-2GB-15D; bought turns true from
        // its callback.
        viewModel.temporaryLogin("guest@b.co", "ES-2GB-15D") { bought = true }
        idleUntil { bought && viewModel.buyBundleResponse.value != null }
        val order = viewModel.buyBundleResponse.value!!
        assertEquals(PaymentMethod.STRIPE, order.paymentMethod)
        // A temporary access token is stored while the guest's purchase is open.
        assertTrue(runBlocking { prefs.getToken().first() }.isNotEmpty())

        // Only test code makes the billing stand-in answer paid.
        PaymentSheet.answer = PaymentSheetResult.Completed
        try {
            PaymentSheet(activity, WeldeBexPaymentResultCallback(viewModel))
                .presentWithPaymentIntent(order.buyBundleResponse.clientSecret!!)
            idleUntil { viewModel.isPaymentSuccessful.value }
        } finally {
            PaymentSheet.answer = PaymentSheetResult.Canceled
        }
        var qr: HistoryLogDetailsResponse? = null
        // The limited variant takes no log id and finds the guest's order by itself.
        viewModel.getHistoryLogDetailsLimited(onSuccess = { qr = it }, onError = {})
        idleUntil { qr != null }
        assertEquals("ES-2GB-15D", qr!!.bundleCode)
        // The token is cleared after the QR is read, so the store is polled until it is empty.
        idleUntil { runBlocking { prefs.getToken().first() }.isEmpty() }
        assertEquals("", runBlocking { prefs.getToken().first() })
    }
}

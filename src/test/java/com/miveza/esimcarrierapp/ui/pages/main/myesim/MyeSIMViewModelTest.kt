/*
 * Exercises MyeSIMViewModel and its neighbours through the real Hilt graph and the stub backend.
 * signedInBuyer must run first in each test: it signs a user in, stores the token, redeems a
 * voucher and buys a plan. It then keeps the host activity and its ViewModelProvider, so
 * WeldeBexViewModel comes from the same store and the QR sheet can be inflated. Callback results
 * land in local variables, and idleUntil waits until they are set. The tests cover the current and
 * expired lists, their Epoxy controllers, the Room fallback once the server stops, consumption, a
 * wallet top-up and the QR binding.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import android.view.LayoutInflater
import app.databinding.ButtonImageBinding
import app.di.MyEsimEmptyModel
import app.di.MyEsimModel
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My eSIMs through the real DI graph and the stub backend: a signed-in user who bought a plan with the wallet. */
@RunWith(RobolectricTestRunner::class)
class MyeSIMViewModelTest {
    @get:Rule
    val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Set by signedInBuyer; reading it before that throws because it is lateinit.
     */
    private lateinit var provider: ViewModelProvider
    /**
     * Set by signedInBuyer; used as the context for inflating the QR sheet.
     */
    private lateinit var host: MainViewModelTest.HiltHost

    /** Signs a@b.co in, tops the wallet up with a voucher and buys planCode with it; returns the view model. */
    private fun signedInBuyer(planCode: String): MyeSIMViewModel {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(server, registration, "a@b.co")
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
            val api = graph.appApi.get() as ApiService
            api.redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
            api.buyBundle(BuyBundleRequest(planCode, null, null, 2, "FR"))
        }
        host = activity
        provider = ViewModelProvider(activity)
        // The view model comes from the host activity's store, so later lookups through provider
        // share it.
        return provider[MyeSIMViewModel::class.java]
    }

    @Test
    fun aBoughtEsimIsListedUnderCurrentAndFromRoomWhenTheServerIsDown() {
        val viewModel = signedInBuyer("FR-1GB-7D")
        var current: List<UserBundlesResponse>? = null
        // The first callback gets the list and the second gets an error; the error is an Int, as
        // the stopped-server case below shows.
        viewModel.currentUserBundles({ current = it }, {})
        idleUntil { current != null }
        assertEquals(listOf("FR-1GB-7D"), current!!.map { it.bundleCode })
        // The Current tab's list holds one card for it; the Expired tab's empty list holds the empty row.
        val cards = MyeSIMEpoxyController(MyESimBundleState.CURRENT, onCheckOurPlansClick = {}).apply { setData(current) }
        // The controller builds its models after setData, so the test waits for the adapter to
        // hold some.
        idleUntil { cards.adapter.copyOfModels.isNotEmpty() }
        assertEquals(current!!.single(), (cards.adapter.copyOfModels.single() as MyEsimModel).bundle)
        var expired: List<UserBundlesResponse>? = null
        viewModel.expiredUserBundles({ expired = it }, {})
        idleUntil { expired != null }
        assertEquals(emptyList<String>(), expired!!.map { it.bundleCode })
        // An empty expired list still yields exactly one model, the empty row, carrying the
        // EXPIRED state.
        val empty = MyeSIMEpoxyController(MyESimBundleState.EXPIRED, onCheckOurPlansClick = {}).apply { setData(expired) }
        idleUntil { empty.adapter.copyOfModels.isNotEmpty() }
        assertEquals(MyESimBundleState.EXPIRED, (empty.adapter.copyOfModels.single() as MyEsimEmptyModel).state)

        // With the server stopped, the same call is expected to report an error code and still
        // deliver the list saved earlier, with the same iccid.
        server.stop()
        var cached: List<UserBundlesResponse>? = null
        var error: Int? = null
        viewModel.currentUserBundles({ cached = it }, { error = it })
        idleUntil { cached != null }
        assertEquals(true, error != null)
        assertEquals(listOf("FR-1GB-7D"), cached!!.map { it.bundleCode })
        assertEquals(current!!.single().iccid, cached!!.single().iccid)
    }

    /**
     * Fetches the current list and returns its only item; single() fails the test unless there is
     * exactly one eSIM.
     */
    private fun MyeSIMViewModel.firstCurrentEsim(): UserBundlesResponse {
        var current: List<UserBundlesResponse>? = null
        currentUserBundles({ current = it }, {})
        idleUntil { current != null }
        return current!!.single()
    }

    @Test
    fun consumptionShowsTheDataUsedOfTheEsim() {
        val viewModel = signedInBuyer("FR-1GB-7D")
        val esim = viewModel.firstCurrentEsim()
        // 512 of 1024 is marked used on the 1 GB plan, so the consumption reads "0.5" of "1.0" GB.
        server.useData(esim.iccid!!, 512.0)
        var consumption: BundleConsumptionResponse? = null
        viewModel.getBundleConsumption(esim.iccid!!) { consumption = it }
        idleUntil { consumption != null }
        assertEquals("0.5", consumption!!.dataUsed)
        assertEquals("1.0", consumption!!.dataAllocated)
        assertEquals("GB", consumption!!.dataUnit)
    }

    @Test
    fun aWalletTopUpAddsThePlanToTheEsim() {
        val viewModel = signedInBuyer("FR-1GB-7D")
        val esim = viewModel.firstCurrentEsim()
        var related: List<BundleInfoResponse>? = null
        // The related bundles offered for topping up this eSIM; the first one is expected to be
        // the same plan.
        viewModel.getTopUpRelatedBundle(esim.iccid!!, esim.bundleCode!!) { related = it }
        idleUntil { related != null }
        val topUp = related!!.first()
        assertEquals("FR-1GB-7D", topUp.bundleCode)

        // Taken from the same provider, so it lives in the host activity's store.
        val weldeBex = provider[WeldeBexViewModel::class.java]
        var bought = false
        weldeBex.buyBundleAsLoggedInUser(
            BuyBundleRequest(esim.bundleCode, topUp.bundleCode, esim.iccid, PaymentMethod.WALLET.code, "FR"),
            PurchaseType.TOP_UP, PaymentMethod.WALLET, onSuccess = { bought = true }
        )
        idleUntil { bought }
        var history: TransactionHistoryResponse? = null
        viewModel.getTransactionDetails(esim.iccid!!) { history = it }
        idleUntil { history != null }
        // Two entries: the original purchase and the top-up.
        assertEquals(2, history!!.transactionHistory!!.size)
        // 1.0 from the plan plus 1.0 from the top-up gives "2.0".
        assertEquals("2.0", viewModel.firstCurrentEsim().dataAmount.toString())
    }

    @Test
    fun theQrSheetShowsTheActivationCodeOfTheEsim() {
        val viewModel = signedInBuyer("FR-1GB-7D")
        val esim = viewModel.firstCurrentEsim()
        // The sheet as the My eSIM card's QR button builds it
        val sheet = ButtonImageBinding.inflate(LayoutInflater.from(host))
        sheet.listener = esim.toQrCodeModel()
        // Applies the binding at once, so the texts below hold the listener's values.
        sheet.executePendingBindings()
        assertEquals(true, esim.activationCode!!.length >= 16)
        assertEquals(esim.activationCode, sheet.titleText.text.toString())
        assertEquals(esim.smdpAddress, sheet.subtitleText.text.toString())
        // The QR value must embed the activation code.
        assertEquals(true, esim.qrCodeValue!!.contains(esim.activationCode!!))
    }
}

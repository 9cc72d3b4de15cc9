package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import app.flow.ApiRepository
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.RedeemVoucherUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import com.miveza.esimcarrierapp.domain.use_case.usernotification.GetUserInfoUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MyWalletViewModelTest {
    private val server = StubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aVoucherAddsItsPlainAmountOnceAndThenFails() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
        val graph = ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val store = graph.prefsStore.get() as PrefsStoreRepository
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            LoginUseCase(registration).login(LoginRequest("a@b.co")).last()
            val request = VerifyOtpRequest("a@b.co", server.lastOtp("a@b.co"), "secret", "127.0.0.1", null, null, null)
            val tokens = (VerifyOtpUseCase(registration).verifyOtp(request).last() as Resource.Success).data!!.data
            store.saveToken(tokens.accessToken!!)
            store.setIsLoggedIn(true)
        }
        val viewModel = MyWalletViewModel(
            store, RedeemVoucherUseCase(graph.planRepository.get() as ApiRepository), GetUserInfoUseCase(registration)
        ).apply { prefStore = store }

        assertEquals("added 10", redeem(viewModel, "GIFT-10-USD"))
        assertEquals("failed This voucher was already redeemed", redeem(viewModel, "GIFT-10-USD"))
    }

    private fun redeem(viewModel: MyWalletViewModel, code: String): String? {
        var result: String? = null
        viewModel.redeemVoucher(code, { result = "added $it" }, { result = "failed $it" })
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }
}

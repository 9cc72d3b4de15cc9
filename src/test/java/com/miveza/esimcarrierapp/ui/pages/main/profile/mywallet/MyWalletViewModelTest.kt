/*
 * Builds MyWalletViewModel by hand from the graph's store, a voucher use case and a user-info use
 * case after signing in against the stub server. It then redeems one voucher code twice. The first
 * redemption must pass the plain amount to the success callback, and the second must pass the
 * server's refusal to the failure callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import app.flow.ApiRepository
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.RedeemVoucherUseCase
import com.miveza.esimcarrierapp.domain.use_case.usernotification.GetUserInfoUseCase
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyWalletViewModelTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun aVoucherAddsItsPlainAmountOnceAndThenFails() {
        val graph = ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val store = graph.prefsStore.get() as PrefsStoreRepository
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(stub.server, registration, "a@b.co")
            store.saveToken(tokens.accessToken!!)
            store.setIsLoggedIn(true)
        }
        // The view model is constructed directly rather than through a provider, so its
        // dependencies are built here from the graph's repositories.
        val viewModel = MyWalletViewModel(
            store, RedeemVoucherUseCase(graph.planRepository.get() as ApiRepository), GetUserInfoUseCase(registration)
        ).apply { prefStore = store }

        // "added 10" means the success callback receives the amount formatted as 10 for the code
        // GIFT-10-USD.
        assertEquals("added 10", redeem(viewModel, "GIFT-10-USD"))
        assertEquals("failed This voucher was already redeemed", redeem(viewModel, "GIFT-10-USD"))
    }

    /**
     * Records which callback ran, with its argument, and waits until one has.
     */
    private fun redeem(viewModel: MyWalletViewModel, code: String): String? {
        var result: String? = null
        viewModel.redeemVoucher(code, { result = "added $it" }, { result = "failed $it" })
        idleUntil { result != null }
        return result
    }
}

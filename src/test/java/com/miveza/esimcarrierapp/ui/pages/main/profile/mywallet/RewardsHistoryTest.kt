/*
 * Builds a referral history on the stub server, then checks that RewardHistoryViewModel merges
 * cashback and referral rewards and filters them by chip. The referrer signs in, and a friend
 * signs up with the referrer's user token and buys from the wallet. Then the referrer buys too.
 * Each purchase goes straight through ApiService, with the store's token switched to the buyer's
 * before it. filteredHistories must then hold both types, each dated as two digits, two digits and
 * four digits split by slashes. Setting currentFilter to CASHBACK must leave exactly one entry.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryType
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardsHistoryTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun theHistoryMergesCashbackAndReferralRewardsAndTheChipsFilterThem() {
        // HiltHost gives the view-model provider the Hilt factory, so the history view model is
        // built with the graph's dependencies.
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val store = graph.prefsStore.get() as PrefsStoreRepository
        val api = graph.appApi.get() as ApiService
        runBlocking {
            // The referrer signs in, a friend signs up with the referrer's token and buys from the
            // wallet (a reward for the referrer), then the referrer buys too (cashback).
            val referrer = signIn(graph, "a@b.co", null)
            // The friend signs up with the referrer's user token, the second item of the pair. The
            // store then holds the friend's access token, so the next purchase is the friend's.
            store.saveToken(signIn(graph, "friend@b.co", referrer.second).first)
            buyFromWallet(api, "GIFT-25-USD")
            // Switching the store back to the referrer's token makes the next purchase the
            // referrer's own, the one that earns cashback.
            store.saveToken(referrer.first)
            buyFromWallet(api, "GIFT-10-USD")
        }
        val viewModel = ViewModelProvider(activity)[RewardHistoryViewModel::class.java]

        viewModel.fetchCashbackAndRewardsHistory()
        // Two or more entries means both histories have arrived; their order in the merged list is
        // not checked.
        idleUntil { viewModel.filteredHistories.value.size >= 2 }
        assertEquals(setOf(HistoryType.CASHBACK, HistoryType.REWARD), viewModel.filteredHistories.value.map { it.type }.toSet())
        assertTrue(viewModel.filteredHistories.value.all { Regex("""\d\d/\d\d/\d{4}""").matches(it.date) })

        viewModel.currentFilter.value = RewardHistoryFilter.CASHBACK
        // The filter change is applied on the main looper, so the looper is idled before the
        // filtered list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(HistoryType.CASHBACK), viewModel.filteredHistories.value.map { it.type })
        assertEquals(0.4, viewModel.filteredHistories.value.single().amount, 1e-9)
    }

    /** Signs the email in through the app's use cases; gives its access token and user token. */
    private suspend fun signIn(graph: SingletonComponent, email: String, referrer: String?): Pair<String, String> {
        // A non-null referrer sends the sign-up with that user token; null signs in without one.
        val reply = signIn(stub.server, graph.remoteRepository.get() as RegistrationRepository, email, referrer)
        return reply.accessToken!! to reply.userToken!!
    }

    /**
     * Redeems the voucher to fund the wallet and then buys the bundle, both with whatever token
     * the store holds at that moment.
     */
    private suspend fun buyFromWallet(api: ApiService, voucher: String) {
        api.redeemVoucher(RedeemVoucherRequest(voucher))
        api.buyBundle(BuyBundleRequest("DE-3GB-15D", null, null, 2, "DE"))
    }
}

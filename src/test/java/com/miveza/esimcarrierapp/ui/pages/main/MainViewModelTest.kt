/*
 * Checks that the Hilt graph can build MainViewModel for a plain activity, and that
 * getNotificationsCount reports the unread count from the stub backend. HiltHost wires a
 * ComponentActivity the way Hilt's generated bases do, so ViewModelProvider can create injected
 * view models. Other tests in this package reuse it as their host. The test signs a user in
 * through the singleton graph, saves the token, and redeems a voucher before asking for the count.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule
    val stub = StubServerRule()

    /** An activity wired as Hilt's generated activity bases wire theirs. */
    class HiltHost : ComponentActivity(), GeneratedComponentManagerHolder {
        // The manager is lazy, so it is created on first use, after the activity object exists.
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        // Hilt's activity factory wraps the default one, so ViewModelProvider can build view
        // models whose constructors need injected dependencies.
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun theGraphBuildsMainViewModelWhoseBellShowsTheUnreadCount() {
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(stub.server, registration, "a@b.co")
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
            (graph.appApi.get() as ApiService).redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
        }
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        var count: Int? = null
        viewModel.getNotificationsCount { count = it }
        idleUntil { count != null }
        // The redeemed voucher is the one unread notification, so the bell's count is 1.
        assertEquals(1, count)
    }
}

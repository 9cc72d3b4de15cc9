package com.miveza.esimcarrierapp.ui.pages.main

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val server = StubServer()

    /** An activity wired as Hilt's generated activity bases wire theirs. */
    class HiltHost : ComponentActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theGraphBuildsMainViewModelWhoseBellShowsTheUnreadCount() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            LoginUseCase(registration).login(LoginRequest("a@b.co")).last()
            val request = VerifyOtpRequest("a@b.co", server.lastOtp("a@b.co"), "secret", "127.0.0.1", null, null, null)
            val tokens = (VerifyOtpUseCase(registration).verifyOtp(request).last() as Resource.Success).data!!.data
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
            (graph.appApi.get() as ApiService).redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
        }
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        var count: Int? = null
        viewModel.getNotificationsCount { count = it }
        val deadline = System.currentTimeMillis() + 10000
        while (count == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, count)
    }
}

package com.miveza.esimcarrierapp.ui.pages.registration.otp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ProfileRepository
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class OtpViewModelTest {
    private val server = StubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theEmailedCodeStoresTheTokensAndLogsIn() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
        val graph = ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val store = graph.prefsStore.get() as PrefsStoreRepository
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking { LoginUseCase(registration).login(LoginRequest("a@b.co")).last() }
        val viewModel = OtpViewModel(
            VerifyOtpUseCase(registration),
            SaveFCMTokenUseCase(graph.planRepository.get() as ProfileRepository, store),
            graph.prefsManager.get() as AnalyticsUtils
        ).apply { prefStore = store }
        viewModel.email.value = "a@b.co"
        viewModel.otp.value = server.lastOtp("a@b.co")

        var result: String? = null
        viewModel.verifyOtp({ result = "ok" }, { result = it })
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("ok", result)
        runBlocking {
            assertTrue(store.isLoggedIn().first())
            assertTrue(store.getToken().first().isNotEmpty() && store.refreshToken().first().isNotEmpty())
        }
    }
}

package com.miveza.esimcarrierapp.ui.pages.registration.otp

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ProfileRepository

@RunWith(RobolectricTestRunner::class)
class OtpViewModelTest {
    @get:Rule
    val stub = StubServerRule()
    private val server get() = stub.server

    @Test
    fun theEmailedCodeStoresTheTokensAndLogsIn() {
        val graph = ApplicationProvider.getApplicationContext<EsimApp>().generatedComponent() as SingletonComponent
        val store = graph.prefsStore.get() as PrefsStoreRepository
        val registration = graph.remoteRepository.get() as RegistrationRepository
        // last() collects the login flow to its end, so the server has issued the code before
        // lastOtp reads it.
        runBlocking { LoginUseCase(registration).login(LoginRequest("a@b.co")).last() }
        // prefStore is also assigned after construction.
        val viewModel = OtpViewModel(
            VerifyOtpUseCase(registration),
            SaveFCMTokenUseCase(graph.planRepository.get() as ProfileRepository, store),
            graph.prefsManager.get() as AnalyticsUtils
        ).apply { prefStore = store }
        viewModel.email.value = "a@b.co"
        viewModel.otp.value = server.lastOtp("a@b.co")

        var result: String? = null
        // The first callback runs on success and sets "ok". The second receives the error message,
        // so result shows which callback ran.
        viewModel.verifyOtp({ result = "ok" }, { result = it })
        // Idles the main looper until either callback has run.
        idleUntil { result != null }

        assertEquals("ok", result)
        runBlocking {
            assertTrue(store.isLoggedIn().first())
            // Both tokens from the code exchange must be stored and non-empty.
            assertTrue(store.getToken().first().isNotEmpty() && store.refreshToken().first().isNotEmpty())
        }
    }
}

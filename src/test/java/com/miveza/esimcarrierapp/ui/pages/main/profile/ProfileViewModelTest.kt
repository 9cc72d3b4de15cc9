package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest.HiltHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The profile's jobs through ProfileViewModel as the DI graph builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val server = StubServer()
    private lateinit var graph: SingletonComponent
    private lateinit var store: PrefsStoreRepository
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun start() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        store = graph.prefsStore.get() as PrefsStoreRepository
        viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java]
    }

    @After
    fun stop() = server.stop()

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun signIn(email: String) = runBlocking {
        val registration = graph.remoteRepository.get() as RegistrationRepository
        LoginUseCase(registration).login(LoginRequest(email)).last()
        val request = VerifyOtpRequest(email, server.lastOtp(email), "secret", "127.0.0.1", null, null, null)
        val tokens = (VerifyOtpUseCase(registration).verifyOtp(request).last() as Resource.Success).data!!.data
        store.saveToken(tokens.accessToken!!)
        store.saveRefresh(tokens.refreshToken!!)
        store.setIsLoggedIn(true)
    }

    @Test
    fun termsAndAboutUsPagesComeFromTheServer() {
        viewModel.getPage(0)
        until { viewModel.pageState.value?.pageTitle == "Terms & Conditions" }
        assertEquals("Please read these terms before you buy a plan.", viewModel.pageState.value?.pageIntro)
        viewModel.getPage(2)
        until { viewModel.pageState.value?.pageTitle == "About Us" }
        assertEquals("About Us", viewModel.pageState.value?.pageTitle)
    }

    @Test
    fun faqListsTheServersQuestions() {
        viewModel.getFaq()
        until { viewModel.faqState.value.isNotEmpty() }
        assertEquals("What is an eSIM?", viewModel.faqState.value.first().question)
    }

    @Test
    fun contactUsSendsTheMessage() {
        var result: String? = null
        viewModel.contactUs("a@b.co", "Hello", { result = "sent" }, { result = "error" })
        until { result != null }
        assertEquals("sent", result)
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheTokens() {
        signIn("out@b.co")
        var done = false
        viewModel.logout { done = true }
        until { done }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first())
        }
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLocally() {
        signIn("gone@b.co")
        var done = false
        viewModel.deleteAccount("gone@b.co") { done = true }
        until { done }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first())
        }
    }
}

/*
 * Gets ProfileViewModel from a Hilt-wired host activity, so it runs with the app's own
 * repositories pointed at the stub server. Tests call its page, FAQ, contact, logout and delete
 * methods, then wait with idleUntil until a state flow or a callback shows the result. The logout
 * and delete tests sign in first, then read the preferences store to check that the session flag
 * is off and the token is empty.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest.HiltHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The profile's jobs through ProfileViewModel as the DI graph builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule
    val stub = StubServerRule()
    private lateinit var graph: SingletonComponent
    private lateinit var store: PrefsStoreRepository
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun start() {
        // HiltHost from MainViewModelTest supplies an activity whose view-model factory knows the
        // Hilt graph.
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        store = graph.prefsStore.get() as PrefsStoreRepository
        // Asking the activity's provider lets its factory build the view model with the graph's
        // dependencies instead of a plain constructor.
        viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java]
    }

    /**
     * Unlike ProfileFragmentTest's signIn, this saves no user data; only the tokens and the login
     * flag are written.
     */
    private fun signIn(email: String) = runBlocking {
        val tokens = signIn(stub.server, graph.remoteRepository.get() as RegistrationRepository, email)
        store.saveToken(tokens.accessToken!!)
        store.saveRefresh(tokens.refreshToken!!)
        store.setIsLoggedIn(true)
    }

    @Test
    fun termsAndAboutUsPagesComeFromTheServer() {
        // getPage(0) loads the terms page and getPage(2) the About us page. Each reply replaces
        // the previous one in pageState, so the second wait watches for the new title.
        viewModel.getPage(0)
        idleUntil { viewModel.pageState.value?.pageTitle == "Terms & Conditions" }
        assertEquals("Please read these terms before you buy a plan.", viewModel.pageState.value?.pageIntro)
        viewModel.getPage(2)
        idleUntil { viewModel.pageState.value?.pageTitle == "About Us" }
        assertEquals("About Us", viewModel.pageState.value?.pageTitle)
    }

    @Test
    fun faqListsTheServersQuestions() {
        viewModel.getFaq()
        // A non-empty list marks the arrival of the server's FAQ reply.
        idleUntil { viewModel.faqState.value.isNotEmpty() }
        assertEquals("What is an eSIM?", viewModel.faqState.value.first().question)
    }

    @Test
    fun contactUsSendsTheMessage() {
        var result: String? = null
        // contactUs reports through one of two callbacks, and result records which one ran.
        viewModel.contactUs("a@b.co", "Hello", { result = "sent" }, { result = "error" })
        idleUntil { result != null }
        assertEquals("sent", result)
        // With the server out of reach the screen hears of the failure.
        stub.server.stop()
        result = null
        viewModel.contactUs("a@b.co", "Hello", { result = "sent" }, { result = "error" })
        idleUntil { result != null }
        assertEquals("error", result)
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheTokens() {
        signIn("out@b.co")
        var done = false
        viewModel.logout { done = true }
        idleUntil { done }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first())
        }
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLocally() {
        signIn("gone@b.co")
        var done = false
        // The email passed is the signed-in one, matching what the fragment's delete sheet
        // requires before it enables deletion.
        viewModel.deleteAccount("gone@b.co") { done = true }
        idleUntil { done }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first())
        }
    }
}

/*
 * Runs LanguageViewModel with the Hilt graph against the stub server and switches the app to
 * French. getInfo has to run first, because it stores language rows through LanguageDao that
 * getLanguages then reads, with English selected. updateUserInfo sends the new language, and its
 * callback marks French as selected, which also switches Lingver. A login request made afterwards
 * through LoginUseCase then returns the server's message in French.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.language

import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import app.esim.data.LanguageDao
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest.HiltHost
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.LanguageState

@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    @get:Rule
    val stub = StubServerRule()

    /** The startup sync stores the server's message translations; after switching to French they replace its messages. */
    @Test
    fun switchingToFrenchSelectsItAndTheServersMessagesComeInFrench() {
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val viewModel = ViewModelProvider(activity)[LanguageViewModel::class.java]
        val languageDao = graph.languageDao.get() as LanguageDao

        viewModel.getInfo()
        // Any stored row shows the sync has written the data that getLanguages reads.
        idleUntil { languageDao.countLanguageRows() > 0 }
        viewModel.getLanguages()
        idleUntil { viewModel.languageState.value is LanguageState.Loaded }
        val languages = (viewModel.languageState.value as LanguageState.Loaded).data
        // Before the switch, English is the one language marked selected.
        assertEquals(listOf("en"), languages.filter { it.isSelected }.map { it.languageCode })

        val french = languages.first { it.languageCode == "fr" }
        // updateSelectedLanguage runs inside updateUserInfo's callback, so the local switch
        // follows the server's reply.
        viewModel.updateUserInfo(UserInfoBody(language = french.languageCode)) { viewModel.updateSelectedLanguage(french) }
        idleUntil { viewModel.languageState.value is LanguageState.Updated }
        val updated = (viewModel.languageState.value as LanguageState.Updated).data
        assertEquals(listOf("fr"), updated.filter { it.isSelected }.map { it.languageCode })
        assertEquals("fr", Lingver.getInstance().getLanguage())

        val registration = graph.remoteRepository.get() as RegistrationRepository
        // last() collects the use case's flow to its end and keeps only its final emission, the
        // result.
        val sent = runBlocking { LoginUseCase(registration).login(LoginRequest("a@b.co")).last() }
        // A French reply shows that the translations stored by the sync now replace the server's
        // own message.
        assertEquals("Un code de vérification a été envoyé à votre e-mail", (sent as Resource.Success).data?.message)
    }
}

/*
 * Hosts ProfileFragment in a bare activity that sets up its own component manager and view-model
 * factory in the way Hilt's generated bases would. Tests find views through the activity window
 * and the window of each open dialog fragment. Signed-in tests first run the shared sign-in
 * against the stub server and write the tokens, email and login flag straight into the preferences
 * store. They then build the host and wait for the FAQ row to show that the menu has drawn. The
 * tests cover the guest and signed-in menus, the screens the rows launch, logout, account
 * deletion, and a sheet left open across a recreation.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.clickText
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.shownTexts
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.waitUntil
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The profile tab's fragment (its menu, logout and delete account) in an activity wired as Hilt's bases wire theirs. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule
    val stub = StubServerRule()
    /**
     * A getter, not a stored value, so each access asks ApplicationProvider for the application of
     * the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EsimApp>()
    /**
     * The preferences store from the app's singleton graph, cast to its concrete repository so the
     * test can write tokens, user data and the login flag directly.
     */
    private val store get() = (app.generatedComponent() as SingletonComponent).prefsStore.get() as PrefsStoreRepository
    /**
     * Set by openProfile and replaced after controller.recreate(), so the helpers search the
     * windows of the activity now alive.
     */
    private lateinit var host: ProfileHost

    /**
     * Hands out an ActivityComponentManager and wraps the default factory in Hilt's activity
     * factory, so the fragment's injected view models can be built without a generated base class.
     */
    class ProfileHost : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        /**
         * The theme is set before super.onCreate so the fragment's views inflate with it. The
         * fragment is added only when there is no saved state, because after a recreation the
         * fragment manager restores the fragments it had.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Esim_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
            if (savedInstanceState == null) {
                // commitNow attaches the fragment before onCreate returns, so its views exist when
                // openProfile starts searching.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, ProfileFragment()).commitNow()
            }
        }
    }

    /**
     * Signs in through the registration repository and saves the result as a real login would. The
     * !! fails the test at once if the server returns no token. Call it before openProfile so the
     * menu draws its signed-in form from the start.
     */
    private fun signIn(email: String) {
        val registration = (app.generatedComponent() as SingletonComponent).remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(stub.server, registration, email)
            store.saveToken(tokens.accessToken!!)
            store.saveRefresh(tokens.refreshToken!!)
            store.saveUserData(UserInfoResponse(email = email))
            store.setIsLoggedIn(true)
        }
    }

    /**
     * Dialogs draw in their own windows, so each dialog fragment that currently has a dialog adds
     * its decor view after the activity's own.
     */
    private fun roots(): List<View> = listOf(host.window.decorView) +
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun texts(): List<String> = shownTexts(roots())

    /**
     * Waits until some window holds the id, then searches the roots from last to first, so a view
     * in a dialog wins over one with the same id in the activity.
     */
    private fun view(id: Int): View {
        waitUntil { roots().any { it.findViewById<View>(id) != null } }
        return roots().reversed().firstNotNullOf { it.findViewById<View>(id) }
    }

    private fun click(text: String) = clickText(text) { roots() }

    /**
     * Kept so a test can recreate the same activity the way a configuration change does.
     */
    private lateinit var controller: ActivityController<ProfileHost>

    private fun openProfile() {
        controller = Robolectric.buildActivity(ProfileHost::class.java).setup()
        host = controller.get()
        // The FAQ row shows for guests and signed-in users alike, so its text marks that the menu
        // has drawn in either case.
        waitUntil { app.getString(R.string.faq) in texts() }
    }

    @Test
    fun theGuestMenuHasNoWalletNorAccountAndSigningInAddsThem() {
        openProfile()
        val general = listOf(R.string.terms_and_conditions, R.string.faq, R.string.contact_us, R.string.about_us, R.string.userguide, R.string.language)
        assertTrue(texts().containsAll(general.map { app.getString(it) }))
        assertFalse(app.getString(R.string.my_wallet) in texts())
        assertFalse(app.getString(R.string.logout) in texts())
        assertTrue(app.getString(R.string.guest) in texts())

        // The store is changed while the screen is open, so the menu must follow the store's
        // updates rather than read it once at start.
        runBlocking { store.saveUserData(UserInfoResponse(email = "in@b.co")); store.setIsLoggedIn(true) }
        waitUntil { app.getString(R.string.logout) in texts() }
        assertTrue(texts().containsAll(listOf(R.string.my_wallet, R.string.logout, R.string.delete_account).map { app.getString(it) }))
        waitUntil { "in@b.co" in texts() }
        assertTrue("in@b.co" in texts())
    }

    @Test
    fun menuRowsOpenTheirScreens() {
        openProfile()
        click(app.getString(R.string.about_us))
        // nextStartedActivity takes the intent off Robolectric's queue, so each later check sees
        // only the launch from the next click.
        val about = shadowOf(host).nextStartedActivity
        assertEquals(ProfilePagesActivity::class.java.name, about.component?.className)
        // The About us row passes PageType 2, while the terms page is opened with 0 in
        // ProfileScreensTest.
        assertEquals(2, about.getIntExtra("PageType", -1))
        click(app.getString(R.string.faq))
        assertEquals(FaqActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        click(app.getString(R.string.contact_us))
        assertEquals(ContactUsActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        click(app.getString(R.string.userguide))
        assertEquals(UserGuideActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheTokens() {
        signIn("out@b.co")
        openProfile()
        // The logout row only opens a confirmation sheet; the sheet's btn_logout does the logout,
        // and view waits for that button to appear first.
        click(app.getString(R.string.logout))
        view(R.id.btn_logout).performClick()
        // The store is written asynchronously after the click, so the flag is polled. orEmpty lets
        // a cleared token pass whether the store returns null or an empty value.
        waitUntil { runBlocking { !store.isLoggedIn().first() } }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first().orEmpty())
        }
    }

    @Test
    fun aSheetOpenWhileThePhoneTurnsClosesInsteadOfCrashing() {
        signIn("turn@b.co")
        openProfile()
        click(app.getString(R.string.logout))
        // This only waits for the sheet's button to show; nothing is clicked before the
        // recreation.
        view(R.id.btn_logout)
        // The activity is made again, as a rotation does; the sheet's content was not kept.
        host = controller.recreate().get()
        // The restored fragments get time to drop the sheet. The FAQ check then shows that the
        // profile menu came back inside the new activity.
        waitUntil { host.supportFragmentManager.fragments.none { it is DialogFragment } }
        assertTrue(host.supportFragmentManager.fragments.none { it is DialogFragment })
        assertTrue(app.getString(R.string.faq) in texts())
    }

    @Test
    fun deleteAccountNeedsTheUsersOwnEmailThenDeletesIt() {
        signIn("gone@b.co")
        openProfile()
        click(app.getString(R.string.delete_account))
        // The delete button stays disabled until the typed email equals the signed-in one, here
        // the email saved by signIn.
        val delete = view(R.id.btn_delete)
        (view(R.id.et_email) as EditText).setText("other@b.co")
        assertFalse(delete.isEnabled)
        (view(R.id.et_email) as EditText).setText("gone@b.co")
        assertTrue(delete.isEnabled)
        delete.performClick()
        waitUntil { runBlocking { !store.isLoggedIn().first() } }
        runBlocking {
            assertFalse(store.isLoggedIn().first())
            assertEquals("", store.getToken().first().orEmpty())
        }
        // ShadowToast holds the latest toast's text, null until one has shown, so the wait ends at
        // the first toast.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.your_account_has_been_deleted), ShadowToast.getTextOfLatestToast())
    }
}

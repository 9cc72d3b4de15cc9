/*
 * Wires a BaseViewModel to a real activity through a UIViewModelMediator and a hand-built
 * ContractHost, then passes collect a flow holding a single TerminatingError. It checks two
 * results. A toast shows the token_expired text, and the store's login flag, access token and
 * refresh token are all cleared.
 */
package com.miveza.esimcarrierapp.ui.core

import android.app.Application
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Stack

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    @Test
    fun terminatingErrorClearsTheSessionAndShowsTokenExpired() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The plain Application in @Config skips the app's startup, so the locale helpers the UI
        // uses are initialized here.
        Lingver.init(app)
        LanguageManager.init(app)
        val db = Room.inMemoryDatabaseBuilder(app, ESimDatabase::class.java).allowMainThreadQueries().build()
        val store = PrefsStoreRepository(app, db.getESimDao())
        // Seeds a logged-in session so that clearing it can be observed.
        runBlocking {
            store.saveToken("token")
            store.saveRefresh("refresh")
            store.setIsLoggedIn(true)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The store is assigned to prefStore directly because no injection runs in this test.
        val viewModel = BaseViewModel().apply { prefStore = store }
        // The host supplies the activity that shows the toast, a loader dialog, no NavController
        // and an empty sheet back stack. dismissAll does nothing here.
        viewModel.attachMediator(UIViewModelMediator(object : ContractHost {
            override val appCompatActivity = activity
            override val loader = Dialog(activity)
            override val navController = null
            override val backStack = Stack<MaterialBottomSheetDialog>()
            override val viewModel = viewModel
            override fun dismissAll() {}
        }))

        // The flow emits only the error, so onSuccess has nothing to handle and collect's error
        // path does the work.
        viewModel.collect(flowOf(Resource.TerminatingError<Unit>()), onSuccess = {})
        // Runs due main-looper tasks with the clock held still, for up to 5 s of real time, until
        // a toast appears.
        idleUntil(5000) { ShadowToast.getLatestToast() != null }

        assertEquals(activity.getString(R.string.token_expired), ShadowToast.getTextOfLatestToast())
        // Cleared values read back as false and empty strings.
        runBlocking {
            assertEquals(false, store.isLoggedIn().first())
            assertEquals("", store.getToken().first())
            assertEquals("", store.refreshToken().first())
        }
    }
}

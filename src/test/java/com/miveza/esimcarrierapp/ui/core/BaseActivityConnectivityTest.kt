/*
 * Hosts a minimal BaseActivity subclass and drives the network callback it registers with
 * ConnectivityManager. Losing the network shows a SlideUpDialog, and regaining it finishes the
 * screen. Destroying the activity leaves no callback registered.
 */
package com.miveza.esimcarrierapp.ui.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.ui.sheet.SlideUpDialog
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityConnectivityTest {

    /**
     * The smallest BaseActivity: a bare FrameLayout as the binding root, a plain BaseViewModel and
     * no views to set up. The theme is set before super.onCreate so that views and dialogs built
     * there use it.
     */
    class Screen : BaseActivity() {
        override val binding: ViewBinding by lazy { val root = FrameLayout(this); ViewBinding { root } }
        override val viewModel: BaseViewModel by lazy { BaseViewModel() }
        override fun initViews() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Esim_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun lostNetworkShowsTheNoInternetSheetAndItsReturnClosesTheScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The plain Application in @Config runs none of the app's startup, so these locale helpers
        // are set up here.
        Lingver.init(app)
        LanguageManager.init(app)
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // single() also asserts that the screen registered exactly one callback.
        val callback = connectivity.networkCallbacks.single()
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork as Network

        callback.onLost(network)
        // Runs whatever the callback posted to the main looper before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is SlideUpDialog && sheet.isShowing)

        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        // Calling onAvailable while the sheet is up finishes the activity itself, not only the
        // sheet.
        assertTrue(controller.get().isFinishing)

        controller.destroy()
        // Zero callbacks after destroy shows the screen unregisters during teardown.
        assertEquals(0, connectivity.networkCallbacks.size)
    }
}

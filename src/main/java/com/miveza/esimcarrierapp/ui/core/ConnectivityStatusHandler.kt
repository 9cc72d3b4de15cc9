/*
 * Reacts to connectivity changes for an activity. A disconnection is re-posted on EventBus and
 * shows the no-internet sheet in a lifecycle coroutine. A reconnection is handled only while the
 * activity is resumed.
 */
package com.miveza.esimcarrierapp.ui.core

import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class ConnectivityStatusHandler(private val activity: BaseActivity
) : (ConnectivityStatus) -> Unit {
    override fun invoke(status: ConnectivityStatus) {
        when (status) {
            ConnectivityStatus.DISCONNECTED -> {
                EventBus.getDefault().post(status)
                activity.lifecycleScope.launch {
                    showNoInternetDialog(activity)
                }
            }
            ConnectivityStatus.CONNECTED -> {
                if (activity.isResumed) {
                    if (activity is MainActivity) {
                        EventBus.getDefault().post(status)
                        // runBlocking holds this thread until the first login value arrives; a
                        // logged-in user keeps the sheet shown.
                        val isLoggedIn = runBlocking { firstLoggedIn(activity) }
                        if (!isLoggedIn) {
                            activity.lifecycleScope.launch {
                                hideNoInternetDialog(activity)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(status)
                        // Outside the main screen, restored connectivity closes the activity.
                        activity.finish()
                    }
                }
            }
        }
    }
}

/*
 * Decides at startup, for the main screen only, whether to dismiss the no-internet sheet or post
 * DISCONNECTED on EventBus, based on SupportChecks and then the stored login state.
 */
package com.miveza.esimcarrierapp.ui.core

import com.miveza.esimcarrierapp.core.extensions.isTrue
import org.greenrobot.eventbus.EventBus
import support.SupportChecks
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import kotlinx.coroutines.flow.firstOrNull

// Only the main screen reacts to the connectivity state at startup.
internal suspend fun checkConnectivityOnStart(activity: BaseActivity) {
    if (activity is MainActivity) {
        when {
            // When SupportChecks passes, the sheet is dismissed without reading the login state.
            SupportChecks.isSupported(activity) -> {
                activity.noInternetDialog.dismiss()
            }
            else -> {
                // firstOrNull gives null if the flow ends without a value, and isTrue decides how
                // that case is treated.
                val isLoggedIn = activity.prefsStore.isLoggedIn().firstOrNull().isTrue()
                when {
                    isLoggedIn -> {
                        EventBus.getDefault().post(ConnectivityStatus.DISCONNECTED)
                    }
                    else -> {
                        activity.noInternetDialog.dismiss()
                    }
                }
            }
        }
    }
}

/*
 * Stores the latest update info on the activity, then requests an update when availability equals
 * 2.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import com.google.android.play.core.appupdate.AppUpdateInfo

class CheckForUpdatesCallback(private val activity: MainActivity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        activity.appUpdateInfo = info
        if (info.updateAvailability() == 2) {
            // Both allowed-type branches make the same call, and nothing is requested if neither
            // type is allowed.
            if (info.isUpdateTypeAllowed(1)) MainActivity.requestAppUpdate(activity)
            else if (info.isUpdateTypeAllowed(0)) MainActivity.requestAppUpdate(activity)
        }
    }
}

package com.miveza.esimcarrierapp.ui.pages.main

class CheckForUpdatesCallback(private val activity: MainActivity) : (wc.a) -> Unit {
    override fun invoke(info: wc.a) {
        // Stored first, so the activity keeps it even when no update is requested.
        activity.appUpdateInfo = info
        if (info.a == 2) {
            if (info.a(1)) MainActivity.requestAppUpdate(activity)
            else if (info.a(0)) MainActivity.requestAppUpdate(activity)
        }
    }
}

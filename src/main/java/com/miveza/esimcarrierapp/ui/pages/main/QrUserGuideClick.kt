/*
 * Opens UserGuideActivity from the QR success sheet, then reports a tracking event through the
 * Adjust SDK.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideActivity

class QrUserGuideClick(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(buttonFirst: View) {
        activity.startActivity(
            Intent(
                activity,
                UserGuideActivity::class.java
            )
        )
        // The event is tracked right after startActivity returns, since that call only queues the
        // launch.
        Adjust.trackEvent(
            AdjustEvent("ls6nov")
        )
    }
}

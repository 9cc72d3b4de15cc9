/*
 * On click, records an analytics event with the Adjust SDK, then opens a WhatsApp chat link
 * through an ACTION_VIEW intent.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.net.Uri
import android.view.View

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import com.miveza.esimcarrierapp.R

import com.google.android.material.snackbar.Snackbar

class WhatsAppClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(whatsapp: View) {
        // Tracking runs before the launch attempt, so the event is recorded even when opening the
        // link fails.
        Adjust.trackEvent(AdjustEvent("ny6sqo"))
        try {
            activity.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://api.whatsapp.com/send?phone=+447700900123")
                )
            )
        } catch (e: Exception) {
            // Any exception from startActivity, such as no activity resolving the intent, shows a
            // short snackbar instead of crashing.
            Snackbar.make(
                activity.binding.root, activity.resources.getString(
                    R.string.text_whatsapp_not_installed
                ), Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }
}

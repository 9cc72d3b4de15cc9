/*
 * On click, starts RegistrationActivity from the main activity with an explicit intent, ignoring
 * which view was clicked.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View

import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity

class RegistrationClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(r: View) {
        activity.startActivity(Intent(activity, RegistrationActivity::class.java))
    }
}

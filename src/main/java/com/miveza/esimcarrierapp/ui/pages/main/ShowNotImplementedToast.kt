/*
 * On click, shows a short toast with a fixed message in the main activity's context. The clicked
 * view is not used.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import android.widget.Toast

class ShowNotImplementedToast(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Toast.makeText(
            activity,
            "To be implemented after creating Check User Guide Screen",
            Toast.LENGTH_SHORT
        ).show()
    }
}

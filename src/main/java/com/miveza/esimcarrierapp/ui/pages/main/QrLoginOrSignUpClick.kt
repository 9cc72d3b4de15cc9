/*
 * Handles the second button of the QR success sheet. Logged-in users are taken to the My eSIM tab,
 * and others go to RegistrationActivity.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity

class QrLoginOrSignUpClick(
    private val activity: MainActivity,
    private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(button: View) {
        val context = activity

        // Login state is checked at tap time, so it can differ from the state used for the button
        // label in QrSuccessSheetContent.
        if (context.weldeBexViewModel.isLoggedIn()) {
            // The dialog is dismissed on both branches before navigating.
            dialog.dismiss()
            context.showMyEsimTab()
        } else {
            dialog.dismiss()
            // This uses startActivity rather than a result launcher, so no result comes back to
            // MainActivity.
            context.startActivity(
                Intent(
                    context,
                    RegistrationActivity::class.java
                )
            )
        }
    }
}

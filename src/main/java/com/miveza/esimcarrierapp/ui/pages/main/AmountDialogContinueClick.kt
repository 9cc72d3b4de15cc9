/*
 * Confirm handler for non-draft amounts. It launches RegistrationActivity through the activity's
 * first result launcher, so the result goes to that launcher's callback, and then dismisses the
 * dialog.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity

class AmountDialogContinueClick(
    private val activity: MainActivity,
    private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(confirmButton: View) {
        activity.firstResultLauncher.launch(
            Intent(
                activity, RegistrationActivity::class.java
            )
        )
        dialog.dismiss()
    }
}

/*
 * Confirm handler for the entered-draw sheet. It dismisses the sheet, then launches
 * RegistrationActivity through the second result launcher with the marathon extra set to true.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity

class EnteredDrawRegisterClick(
    private val dialog: MaterialBottomSheetDialog,
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(confirmButton: View) {
        dialog.dismiss()
        activity.secondResultLauncher.launch(
            Intent(
                activity, RegistrationActivity::class.java
            ).apply {
                putExtra("marathon", true)
            }
        )
    }
}

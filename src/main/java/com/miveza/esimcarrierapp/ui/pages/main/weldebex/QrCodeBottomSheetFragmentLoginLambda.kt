/*
 * Click handler that dismisses the sheet and closes its activity. Logged-in users go back to the
 * caller with RESULT_OK, and all other users are sent to RegistrationActivity.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Activity
import android.content.Intent
import android.view.View
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity

class QrCodeBottomSheetFragmentLoginLambda(
    private val fragment: SearchedBundlesBindingDelegate
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (fragment.viewModel.isLoggedIn()){
            fragment.dismiss()
            fragment.activity.setResult(Activity.RESULT_OK)
            fragment.activity.finish()
        }
        else{
            // No result is set on this path, so the caller gets the default canceled result. The
            // finishing activity still serves as the context for the launch below.
            fragment.dismiss()
            fragment.activity.finish()
            fragment.activity.startActivity(Intent(fragment.activity, RegistrationActivity::class.java))
        }
    }
}

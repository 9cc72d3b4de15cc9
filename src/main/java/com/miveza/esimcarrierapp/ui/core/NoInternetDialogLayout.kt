/*
 * Inflates the no-network layout with the activity's inflater each time it is invoked and returns
 * its root ConstraintLayout as the sheet's content.
 */
package com.miveza.esimcarrierapp.ui.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NoNetworkDialogBinding
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

internal class NoInternetDialogLayout(private val activity: BaseActivity) : (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(dialog: MaterialBottomSheetDialog): ConstraintLayout {
        // The single-argument inflate uses no parent, so each call yields a new, unattached view
        // tree.
        return NoNetworkDialogBinding.inflate(activity.layoutInflater).apply {
            // This variant always hides btn_go_to_my_esim.
            button.visibility = View.GONE
        }.constraintRoot
    }
}

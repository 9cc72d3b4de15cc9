/*
 * Dismisses the entered-draw bottom sheet given at construction when its close icon is tapped. The
 * view argument is ignored.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

class EnteredDrawCloseClick(
    private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(closeIcon: View) {
        dialog.dismiss()
    }
}

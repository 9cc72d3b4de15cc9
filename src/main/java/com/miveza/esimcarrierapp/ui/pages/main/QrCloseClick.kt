/*
 * Dismisses the QR success sheet given at construction when its imageSecond view is tapped.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

class QrCloseClick(
    private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(imageSecond: View) {
        dialog.dismiss()
    }
}

/*
 * Dismisses the discount bottom sheet given at construction when its image is tapped. The view
 * argument is unused.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

class DiscountDialogCloseClick(
    private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(imageView: View) {
        dialog.dismiss()
    }
}

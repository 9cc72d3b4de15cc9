/*
 * Click handler that dismisses the bottom sheet it was built with, ignoring the clicked view.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

class CloseDialogClick(private val bottomSheet: MaterialBottomSheetDialog,) : (View) -> Unit {
    override fun invoke(it: View) {
        bottomSheet.dismiss()
    }
}

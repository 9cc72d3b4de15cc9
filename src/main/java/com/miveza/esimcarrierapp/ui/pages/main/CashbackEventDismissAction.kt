/*
 * Dismisses the dialog passed at construction when the close icon is tapped. The view argument is
 * unused.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

class CashbackEventDismissAction(
	private val dialog: MaterialBottomSheetDialog
) : (View) -> Unit {
    override fun invoke(closeIcon: View) {
        dialog.dismiss()
    }
}

package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class SuccessCloseClick(private val bottomSheet: MaterialBottomSheetDialog,
        private val onDismiss: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Here the sheet is dismissed before onDismiss runs, the reverse of the order the other handlers use.
        bottomSheet.dismiss()
        onDismiss()
    }
}

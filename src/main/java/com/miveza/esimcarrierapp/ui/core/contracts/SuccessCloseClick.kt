package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class SuccessCloseClick(private val bottomSheet: MaterialBottomSheetDialog,
        private val onDismiss: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Here show is called before onDismiss, the reverse of the order the other handlers use.
        bottomSheet.show()
        onDismiss()
    }
}

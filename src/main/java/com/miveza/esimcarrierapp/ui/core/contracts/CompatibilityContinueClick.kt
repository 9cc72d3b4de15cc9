/*
 * Click handler for the compatibility sheet's continue button. It holds both the dialog and the
 * caller's callback, so one click can notify the caller and then close the sheet.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class CompatibilityContinueClick(private val bottomSheet: MaterialBottomSheetDialog,
        private val onContinue: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // onContinue fires first, then the sheet is dismissed.
        onContinue()
        bottomSheet.dismiss()
    }
}

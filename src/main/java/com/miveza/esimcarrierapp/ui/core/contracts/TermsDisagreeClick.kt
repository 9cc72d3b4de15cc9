/*
 * Click handler used for the terms sheet's close button; it reports false to onResult and then
 * dismisses the dialog.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class TermsDisagreeClick(private val onResult: (Boolean) -> Unit,
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        onResult(false)
        bottomSheet.dismiss()
    }
}

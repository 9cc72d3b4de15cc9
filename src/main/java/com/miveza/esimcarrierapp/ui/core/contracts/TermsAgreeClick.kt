package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import kotlin.jvm.internal.Lambda

internal class TermsAgreeClick(private val onResult: (Boolean) -> Unit,
        private val bottomSheet: MaterialBottomSheetDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Reports true, then dismisses the sheet; agree and disagree use the same order.
        onResult(true)
        bottomSheet.dismiss()
    }
}

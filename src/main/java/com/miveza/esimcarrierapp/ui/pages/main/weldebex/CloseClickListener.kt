/*
 * Click handler that closes the sheet through dismissSheet and ignores the clicked view.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View

internal class CloseClickListener(private val sheet: PlanDetailsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismissSheet()
    }
}

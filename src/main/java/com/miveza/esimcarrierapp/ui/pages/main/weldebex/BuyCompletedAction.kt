/*
 * Runs after a purchase succeeds. Inside MainActivity it closes the sheet and switches to the eSIM
 * tab. In any other host it finishes the hosting activity with RESULT_OK.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Activity
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity

internal class BuyCompletedAction(private val sheet: PlanDetailsBottomSheet) : () -> Unit {
    override fun invoke() {
        if (sheet.context is MainActivity) {
            // The context is held in a local before dismiss, and that local is used for the tab
            // switch.
            val activityContext = sheet.context
            sheet.dismiss()
            (activityContext as? MainActivity)?.showMyEsimTab()
        } else {
            sheet.context.setResult(Activity.RESULT_OK)
            sheet.context.finish()
        }
    }
}

/*
 * Opens the top-up plan choice on click. The view model looks up related bundles by iccid and the
 * active bundle code (a null code becomes empty). It then shows TopUpRelatedBundlesSheet, or a
 * no-plans toast when the list is empty.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.ActiveBundle
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.core.contracts.showToast

class TopUpRelatedBundleClick(
    private val activity: TopUpActivity,
    private val bundle: ActiveBundle,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.myeSimViewModel.getTopUpRelatedBundle(activity.iccid, bundle.bundleCode.orEmpty()) { bundles ->
            if (bundles.isNotEmpty()) activity.showCustomDialog(TopUpRelatedBundlesSheet(activity, bundles))
            else activity.showToast("", R.string.no_top_up_plans_available)
        }
    }
}

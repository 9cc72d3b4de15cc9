/*
 * Shows the active bundle's consumption in a bottom sheet on click: the view model fetches it for
 * the activity's iccid, and its callback inflates the usage layout as the dialog content.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import app.databinding.BundleUsageBinding
import com.miveza.esimcarrierapp.core.extensions.onClick

class ConsumptionDetailsClick(
    private val activity: TopUpActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.myeSimViewModel.getBundleConsumption(activity.iccid) { bundleConsumptionDetails ->
            activity.showCustomDialog({ bottomSheet ->
                BundleUsageBinding.inflate(activity.layoutInflater).apply {
                    // The close icon dismisses the same bottom sheet that the builder lambda
                    // received.
                    iconImage.onClick {
                        bottomSheet.dismiss()
                    }
                    setConsumption(bundleConsumptionDetails)
                }.root
            })
        }
    }
}

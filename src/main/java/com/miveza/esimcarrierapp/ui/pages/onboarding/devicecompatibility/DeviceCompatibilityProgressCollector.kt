/*
 * Drives the device compatibility screen from a stream of integer progress values. Each value
 * moves the fragment's progress bar, and a value of 100 triggers the eSIM check. The result
 * replaces the bar as a label and icon; after a pause the main activity starts in a fresh task.
 * That launch carries notification and affiliate data from the shared onboarding view model, plus
 * deep-link codes from the host activity's intent. The collector reads the fragment's binding,
 * context and view model, so the fragment must stay attached while it is collected.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility

import android.content.Context
import android.content.Intent
import android.telephony.euicc.EuiccManager
import android.view.View
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DeviceCompatibilityProgressCollector(private val fragment: DeviceCompatibilityFragment) :
    FlowCollector<Int> {
    override suspend fun emit(progress: Int) {
        handleProgress(progress)
    }

    private suspend fun handleProgress(progress: Int) {
        fragment.binding.progress.progress = progress
        // Any value other than exactly 100 only moves the bar, and each emission of 100 runs the
        // whole check-and-launch sequence again.
        if (progress == 100) {
            // Wait for 0.5 seconds
            delay(500)

            // Check eSIM capability
            val euiccManager =
                fragment.requireContext().getSystemService(Context.EUICC_SERVICE) as? EuiccManager
            // A missing or non-castable EuiccManager counts as incompatible, just like a disabled
            // one.
            val isEsimAvailable = euiccManager?.isEnabled ?: false

            if (isEsimAvailable) {
                fragment.binding.label.setText(R.string.text_compatible)
                fragment.binding.progress.visibility = View.INVISIBLE
                fragment.binding.image.setImageResource(R.drawable.green_check_rounded)
                fragment.binding.image.visibility = View.VISIBLE
            } else {
                fragment.binding.label.setText(R.string.text_incompatible)
                fragment.binding.progress.visibility = View.INVISIBLE
                fragment.binding.image.setImageResource(R.drawable.featured_icon_red_x)
                fragment.binding.image.visibility = View.VISIBLE
            }

            // Show the result for 3 seconds, then open the main screen
            delay(3000)

            // NEW_TASK with CLEAR_TASK removes the onboarding activity from the back stack, so
            // Back from the main screen does not return here.
            val i = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                putExtra("isFromOnBoarding", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The pair's first element becomes "category" and its second becomes "iccid";
                // either may be null.
                val pair = fragment.onBoardingViewModel.notificationData.value as Pair<*, *>
                putExtra("category", pair.first as String?)
                putExtra("iccid", pair.second as String?)
                fragment.onBoardingViewModel.affiliateData.value?.let {
                    putExtra(
                        "affiliate_model", it as AffiliationModel
                    )
                }
                // Both codes are null when the launching intent had no data URI or the URI lacks
                // that query parameter.
                putExtra("countryCode", fragment.requireActivity().intent.data?.getQueryParameter("countryCode"))
                putExtra("regionCode", fragment.requireActivity().intent.data?.getQueryParameter("regionCode"))
            }
            fragment.startActivity(i)
        }
    }
}

/*
 * Routes an activity result by the resultType fixed at construction. Types 0 and 1 refresh
 * affiliate data on RESULT_OK. Any other type looks at the result code instead: it shows a success
 * sheet built from a parcelled history log response, switches to the eSIM tab, or selects the data
 * plans nav item. The shared MainActivity supplies the view model, dialog host and navigation.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import androidx.core.content.IntentCompat

class MainResultCallback(private val activity: MainActivity, private val resultType: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Each instance serves a single resultType, and any value other than 0 or 1 takes the else
        // branch.
        when (resultType) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.mainViewModel.getAffiliateData()
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.mainViewModel.getAffiliateData()
                }
            }

            else -> {
                // Codes not matched here, including RESULT_CANCELED, are ignored.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val data = result.data
                        // A null intent, or an extra that is absent under this key, shows no
                        // sheet.
                        data?.let {
                            // fetch response from extra
                            val response =
                                IntentCompat.getParcelableExtra(
                                    it,
                                    "historyLogDetailsResponse",
                                    HistoryLogDetailsResponse::class.java
                                )
                            response?.let { historyLogDetailsResponse ->
                                activity.showCustomDialog(
                                    QrSuccessSheetContent(activity, historyLogDetailsResponse)
                                )
                            }
                        }
                    }

                    101010 -> {
                        activity.showMyEsimTab()
                    }

                    // Changing the selected item lets the bottom navigation carry out the tab
                    // switch.
                    101101 -> {
                        activity.binding.bottomNav.selectedItemId = R.id.data_plans_nav_graph
                    }
                }
            }
        }
    }
}

/*
 * Routes values collected from several flows to MainActivity, with the integer kind fixed at
 * construction deciding how each emitted value is cast and handled. Kinds 0 to 5 treat target as
 * MainActivity and drive dialogs, purchase follow-up, bottom navigation and the login-dependent
 * UI. Any other kind expects a Resource and a target that is an (Int) -> Unit callback. Kinds 1
 * and 4 both pass a Boolean to onAuthStateChanged, which branches on kind again, so one class
 * serves two different reactions to an authentication flag. A mismatch between kind, value type
 * and target type fails with a ClassCastException.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.content.Intent
import android.view.View
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.core.contracts.showSuccessDialog
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.AffiliationInitializer
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.QrLoadingActivity
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType
import kotlinx.coroutines.flow.FlowCollector
import app.main.listeners.MainViewState

/*
 * Collects one of MainActivity's flows; [kind] selects which flow is handled
 * and [target] is the activity or callback that receives the result.
 */
class MainActivityObserver(@JvmField val kind: Int, @JvmField val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null response is ignored; only a non-null history log detail opens the QR
                // success sheet.
                @Suppress("UNCHECKED_CAST") val historyLogDetailsResponse = value as HistoryLogDetailsResponse?
                if (historyLogDetailsResponse != null) {
                    val activity = target as MainActivity
                    activity.showCustomDialog(QrSuccessSheetContent(activity, historyLogDetailsResponse))
                }
            }
            1 -> {
                onAuthStateChanged(value as Boolean)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val data = value as BuyBundleDataModel?
                val activity = target as MainActivity
                // A null model resets purchaseType to BUNDLE, and the notification count is
                // refreshed before the null check, so both happen even when no purchase data
                // arrives.
                activity.purchaseType = data?.purchaseType ?: PurchaseType.BUNDLE
                activity.mainViewModel.getNotificationsCount(BadgeVisibilityUpdate(activity))
                if (data != null) {
                    activity.mainViewModel.getUserInfo()
                    if (data.purchaseType == PurchaseType.BUNDLE) {
                        if (data.paymentMethod == PaymentMethod.STRIPE) {
                            // Stripe payments of any purchase type go to the payment sheet. Only
                            // non-Stripe bundle purchases open QrLoadingActivity, and non-Stripe,
                            // non-bundle purchases show the success dialog.
                            MainActivity.presentPaymentSheet(activity, data.buyBundleResponse)
                        } else {
                            activity.mainViewModel.getUserInfo()
                            // The history log id is read from the view model's current
                            // buyBundleResponse, not from the emitted data; when it is null no QR
                            // loading screen is launched.
                            val historyLogId = activity.weldeBexViewModel.buyBundleResponse.value?.buyBundleResponse?.historyLogId
                            if (historyLogId != null) {
                                val qrLoadingIntent = Intent(activity, QrLoadingActivity::class.java)
                                qrLoadingIntent.putExtra("historyLog", historyLogId)
                                activity.thirdResultLauncher.launch(qrLoadingIntent, null)
                            }
                        }
                    } else if (data.paymentMethod == PaymentMethod.STRIPE) {
                        MainActivity.presentPaymentSheet(activity, data.buyBundleResponse)
                    } else {
                        activity.showSuccessDialog()
                    }
                }
            }
            3 -> {
                val destinationId = (value as Number).toInt()
                // -1 is skipped; any other value is used as a bottom navigation item id, after
                // which the view model's navigation trigger is reset.
                if (destinationId != -1) {
                    val activity = target as MainActivity
                    activity.selectBottomNavItem(destinationId)
                    activity.weldeBexViewModel.resetNavigationTrigger()
                }
            }
            4 -> {
                onAuthStateChanged(value as Boolean)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                MainActivity.handleDialogEvent(target as MainActivity, value as MainViewState)
            }
            else -> {
                val resource = value as Resource<*>?
                if (resource is Resource.Success) {
                    // A Success with null data reports 0; otherwise the nested data.data must be a
                    // Number and is truncated by toInt, so 3.0 becomes 3 and 7L becomes 7.
                    // Non-Success resources are ignored.
                    val data = resource.data
                    (target as (Int) -> Unit).invoke(
                        if (data != null) (data.data as Number).toInt() else 0,
                    )
                }
            }
        }
    }

    /**
     * Called from emit for kinds 1 and 4. For kind 1 it updates the logged-in UI; for every other
     * kind it continues a purchase after sign-in and does nothing when authenticated is false.
     */
    fun onAuthStateChanged(authenticated: Boolean) {
        when (kind) {
            1 -> {
                val bottomNav =
                    (target as MainActivity).binding.bottomNav
                        .getMenu()
                // The My eSIM tab is visible only to authenticated users.
                bottomNav.findItem(R.id.my_esim).setVisible(authenticated)
                if (!authenticated) {
                    target.binding.btnLogin.visibility = View.VISIBLE
                    target.binding.flNotifications.visibility = View.GONE
                } else {
                    target.binding.btnLogin.visibility = View.GONE
                    target.mainViewModel.getUserInfo()
                    target.mainViewModel.saveFCM()
                    target.mainViewModel.getNotificationsCount(BadgeVisibilityUpdate2(target))
                    // After login, notifications are shown only when the current destination is
                    // data_plans; when logged out they are always hidden and the login button is
                    // shown.
                    if (target.navController?.currentDestination?.id == R.id.data_plans) {
                        target.binding.flNotifications.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (authenticated) {
                    val activity = target as MainActivity
                    // Follows the same split as the non-Stripe path in emit: bundles go to QR
                    // loading when a history log id exists, other purchase types refresh user info
                    // and show the success dialog.
                    if (activity.purchaseType == PurchaseType.BUNDLE) {
                        val historyLogId = activity.weldeBexViewModel.buyBundleResponse.value?.buyBundleResponse?.historyLogId
                        if (historyLogId != null) {
                            val qrLoadingIntent = Intent(activity, QrLoadingActivity::class.java)
                            qrLoadingIntent.putExtra("historyLog", historyLogId)
                            activity.thirdResultLauncher.launch(qrLoadingIntent, null)
                        }
                    } else {
                        activity.mainViewModel.getUserInfo()
                        activity.showSuccessDialog()
                    }
                    // Runs on every authenticated call of this branch, whatever the purchase type
                    // and whether or not the QR screen was launched.
                    AffiliationInitializer(null, activity.weldeBexViewModel).run()
                }
            }
        }
    }
}

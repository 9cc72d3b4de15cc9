/*
 * Applies a connectivity status to the main screen after a one-second suspension. It enables or
 * disables the data plans and profile menu items and the profile button, then may show the
 * no-internet bottom sheet.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import kotlinx.coroutines.delay

suspend fun applyConnectivityStatus(
    currentStatus: ConnectivityStatus,
    activity: MainActivity
) = with(activity) {
    // The suspension is cancellable, so cancelling the calling coroutine within this second skips
    // the whole update.
    delay(1000)
    val isConnected = currentStatus == ConnectivityStatus.CONNECTED
    binding.bottomNav.menu.findItem(
        R.id.data_plans_nav_graph
    ).isEnabled = isConnected
    binding.bottomNav.menu.findItem(
        R.id.profile
    ).isEnabled = isConnected
    binding.profileButton.isEnabled = isConnected
    binding.bottomNav.menu.findItem(R.id.profile)
    // Only the status with ordinal 1 offers the no-internet dialog
    if (currentStatus.ordinal == 1) {
        // The dialog is shown only when the selected tab is not my_esim and the user is logged in.
        if (binding.bottomNav.selectedItemId != R.id.my_esim &&
            mainViewModel.isLoggedIn.value
        ) {
            activity.showCustomDialog(
                content = LostConnectionDialogContent(activity),
                tag = "NoInternetDialog"
            )
        }
    }
    // Makes the with block, and so the function, return Unit instead of the value of the if
    // expression.
    Unit
}

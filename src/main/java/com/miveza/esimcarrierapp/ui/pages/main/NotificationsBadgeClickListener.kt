/*
 * On click, navigates to the notifications screen and hides the badge. If navController is null,
 * only the badge is hidden.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View

import com.miveza.esimcarrierapp.R

class NotificationsBadgeClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.navController?.navigate(R.id.action_to_notificationsFragment, null, null)
        activity.binding.badge.visibility = View.GONE
    }
}

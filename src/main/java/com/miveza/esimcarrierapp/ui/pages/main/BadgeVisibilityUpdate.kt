/*
 * Shows the activity's badge only when the count truncates to a positive Int, so 0.9 or a negative
 * count hides it.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View

class BadgeVisibilityUpdate(private val activity: MainActivity) : (Number) -> Unit {
    override fun invoke(count: Number) {
        activity.binding.badge.visibility = if (count.toInt() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/*
 * Same badge rule: count.toInt() above zero shows the badge, and otherwise GONE removes it from
 * layout.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View

class BadgeVisibilityUpdate2(private val activity: MainActivity) : (Number) -> Unit {
    override fun invoke(count: Number) {
        activity.binding.badge.visibility = if (count.toInt() > 0) {
            View.VISIBLE
        } else { View.GONE }
    }
}

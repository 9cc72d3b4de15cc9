package com.miveza.esimcarrierapp.ui.pages.main.myesim

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miveza.esimcarrierapp.R

/**
 * Names the My eSIM tabs in the order MainPagerAdapter (page type 1) builds them: current, expired.
 */
class TabConfigurator(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.my_esim_current else R.string.my_esim_expired)
    }
}

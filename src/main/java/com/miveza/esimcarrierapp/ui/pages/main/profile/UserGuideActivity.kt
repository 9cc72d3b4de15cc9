/*
 * Hosts a two-page installation guide pager with titled tabs and a back button that closes the
 * screen. The page header changes with the shown fragment: hideViewsForFragment hides the tabs and
 * title and makes back go to the back-press dispatcher, and showViewsForFragment restores them and
 * makes back finish the activity again.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ActivityUserGuideBinding
import app.weldebex.MainPagerAdapter
import app.ui.injection.HiltActivityD
import app.ui.injection.UserGuideListener
import com.miveza.esimcarrierapp.core.extensions.onClick

class UserGuideActivity : HiltActivityD(),UserGuideListener {

    override val viewModel: ProfileViewModel by viewModels()
    override val binding by lazy { ActivityUserGuideBinding.inflate(layoutInflater) }

    override fun initViews() {
        binding.ivBack.onClick {
            finish()
        }
        setupViewPager()
    }


    private fun setupViewPager() {
        val viewPager = binding.viewpager
        // The page count of 2 must match the tabNames array, since each tab's position indexes
        // into it.
        val adapter = MainPagerAdapter(supportFragmentManager, lifecycle, 2)
        viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        // Position 0 is labelled "Manual Installation" and position 1 "QR Installation".
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabNames = arrayOf("Manual Installation", "QR Installation")
            tab.text = tabNames[position]
        }.attach()

        // Swiping is disabled, so pages change only by tapping tabs.
        viewPager.isUserInputEnabled = false
    }

    // While a guide fragment is shown, the header is hidden and back returns to the tabs
    fun hideViewsForFragment() {
        binding.tabLayout.visibility=View.GONE
        binding.tvTitle.visibility=View.GONE
        // Each call sets a new click handler for the back button in place of the previous one.
        binding.ivBack.onClick {
            onBackPressedDispatcher.onBackPressed()   }
    }

    fun showViewsForFragment() {
        binding.tabLayout.visibility=View.VISIBLE
        binding.tvTitle.visibility=View.VISIBLE
        binding.ivBack.onClick {
            finish()   }
    }


    companion object
    {
        const val START_INDEX=0
    }
}

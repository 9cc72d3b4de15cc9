package com.miveza.esimcarrierapp.ui.pages.main.myesim

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.weldebex.MainPagerAdapter
import app.databinding.TabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import base.BaseFragment
import com.miveza.esimcarrierapp.ui.core.BaseViewModel

class MyEsimFragment : BaseFragment<TabsBinding, MyeSIMViewModel>() {

    private val myEsimViewModel: MyeSIMViewModel by viewModels()
    override val viewModel: BaseViewModel get() = myEsimViewModel

    override val viewBinding by lazy { TabsBinding.inflate(layoutInflater) }

    override val navController: NavController by lazy { findNavController() }

    override fun setupTabs() {
        viewBinding.viewpager.adapter = MainPagerAdapter(
            childFragmentManager,
            lifecycle,
            1
        )
        // Stops ViewPager2 from restoring saved page state into the new adapter created each time
        // tabs are set up.
        viewBinding.viewpager.isSaveEnabled = false
        // attach() keeps tab selection and pager position in sync.
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewpager,
            TabConfigurator(this)
        ).attach()
    }
}

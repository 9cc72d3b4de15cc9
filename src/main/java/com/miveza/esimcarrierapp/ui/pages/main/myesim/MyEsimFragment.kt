/*
 * Shows a tabbed screen. initViews gives the pager a MainPagerAdapter built on the child fragment
 * manager and this fragment's lifecycle, then TabLayoutMediator links the tabs to the pager pages,
 * setting up each tab through a TabConfigurator built from this fragment.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.weldebex.MainPagerAdapter
import app.databinding.TabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.miveza.esimcarrierapp.ui.core.BaseFragment

class MyEsimFragment : BaseFragment<TabsBinding, MyeSIMViewModel>() {

    /**
     * activityViewModels shares one instance with the host activity and its other fragments.
     */
    private val myEsimViewModel: MyeSIMViewModel by activityViewModels()
    override val viewModel: MyeSIMViewModel get() = myEsimViewModel

    override val binding by lazy { TabsBinding.inflate(layoutInflater) }

    override val navController: NavController by lazy { findNavController() }

    override fun initViews() {
        binding.pager.adapter = MainPagerAdapter(
            childFragmentManager,
            lifecycle,
            1
        )
        // Turning off state saving keeps the pager from restoring its own saved state when the
        // view is recreated.
        binding.pager.isSaveEnabled = false
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            TabConfigurator(this)
        ).attach()
    }
}

package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.contracts.navigate
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import app.databinding.RecyclerImageBinding
import databinding.FragmentDataPlansBinding
import app.weldebex.ActionWeldeBexToCashBack
import app.weldebex.ActionWeldeBexToReferAndEarn
import app.weldebex.WeldeBexFragmentBase
import app.weldebex.WeldeBexSearchListener
import app.weldebex.MainPagerAdapter
import kotlinx.coroutines.launch
import tabs.TabConfigStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.miveza.esimcarrierapp.core.extensions.onClick

/**
 * Kotlin class to manage the data plans section
 */
class WeldeBexFragment : WeldeBexFragmentBase<FragmentDataPlansBinding, WeldeBexViewModel>() {
    /**
     * Activity scoped view models
     */
    private val weldeBexViewModel by activityViewModels<WeldeBexViewModel>()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * View Binding
     */
    override val binding: FragmentDataPlansBinding by lazy {
        // Inflated with no parent because the fragment supplies the root view itself.
        FragmentDataPlansBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Navigation controller to manage the navigation
     */
    override val navController: NavController by lazy {
        findNavController()
    }

    /**
     * View model from parent class
     */
    override val viewModel: WeldeBexViewModel
        get() = weldeBexViewModel

    /**
     * To initiate views
     */
    override fun initViews() {
        /**
         * Fetch the bundles if none are loaded yet
         */
        if (viewModel.countryBundles.value.isEmpty() &&
            viewModel.regionBundles.value.isEmpty()
            && viewModel.globalBundles.value.isEmpty()
        ) {
            // The view model is activity scoped, so bundles survive recreation of this fragment;
            // fetching only when all three lists are empty avoids reloading on return.
            viewModel.fetchAllBundles()
        }
        /**
         * Attach a query text listeners for search
         */
        binding.searchView.setOnQueryTextListener(WeldeBexSearchListener(this))
        /**
         * Set an adapter for view pager
         */
        binding.viewPager.adapter =
            MainPagerAdapter(childFragmentManager, lifecycle, 0)
        /**
         * Attach out tab layout with view pager with tabs
         */
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigStrategy(17, this),
        ).attach()

        /**
         * Set controller to EpoxyCarousel
         * and perform actions based on click events
         */
        val bannerController = BannersCarouselController(
            onCashbackClicked = {
                navigate(
                    ActionWeldeBexToCashBack(),
                    false
                )
            }, onReferAndEarnClicked = {
                navigate(
                    ActionWeldeBexToReferAndEarn(),
                    false
                )
            }, onConsumptionClicked = {
                showLowBalance()
            }
        )
        // The view's lifecycleScope ends with the view, and the collector keeps
        // bannerController in step with login state.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.isLoggedIn.collect(
                WeldeBexFlowCollector(0, this@WeldeBexFragment, bannerController)
            )
        }
        binding.carousel.setController(bannerController)
        // Builds the first set of banner models once the controller is attached to the carousel.
        bannerController.requestModelBuild()
    }

    /**
     * Shows the low balance bottom sheet
     */
    private fun showLowBalance() {
        showCustomDialog({ dialog ->
            val lowBalanceBinding =
                RecyclerImageBinding.inflate(layoutInflater)

            /**
             * Creating controller to show low data notification
             */
            viewModel.getUsageNotification {
                val isEmpty = it.isNullOrEmpty()
                // An empty list closes the sheet with a toast instead of showing an empty list.
                if (!isEmpty) {
                    val epoxyController = LowBalanceEpoxyController(onItemClicked = { usageNotification ->
                        startActivity(
                            Intent(
                                requireContext(),
                                TopUpActivity::class.java
                            ).apply {
                                putExtra("BUNDLE_USAGE_NOTIFICATION", usageNotification)
                                putExtra("iccid", usageNotification.iccid)
                                // True only when transaction exactly equals "limit_100"; any other
                                // value, including null, gives false.
                                putExtra(
                                    "BUNDLE_IS_LIMIT_100",
                                    usageNotification.transaction == "limit_100"
                                )
                            }
                        )
                        dialog.dismiss()
                    })
                    lowBalanceBinding.recyclerView.setController(epoxyController)
                    epoxyController.setData(it)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.unable_to_fetch_low_balance_bundles_at_this_time,
                        Toast.LENGTH_SHORT
                    ).show()
                    dialog.dismiss()
                }
            }

            lowBalanceBinding.image.onClick {
                dialog.dismiss()
            }
            // Returned as the dialog content right away; the list is filled whenever the usage
            // callback delivers.
            lowBalanceBinding.root
        })
    }

    /**
     * To clear the stored adapter on fragment destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is created once per fragment instance and outlives the view, so the adapter
        // holding childFragmentManager and lifecycle is dropped here.
        binding.viewPager.adapter = null
    }
}

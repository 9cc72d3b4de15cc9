package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.LoadingStateCollector
import base.PaymentResultAdapter
import category.BundleCategories
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.s_2
import databinding.ActivityRegionSearchedBundlesBinding
import kotlinx.coroutines.launch
import settings.CountryFlags
import com.miveza.esimcarrierapp.core.extensions.onClick

/**
 * Lists bundles for the region whose code arrives in the "code" intent extra.
 */
class SearchedRegionBundlesActivity : BaseActivity() {
    private lateinit var customerConfiguration: PaymentSheet.CustomerConfiguration
    private lateinit var paymentLauncher: s_2

    private var pendingPayment = false

    private lateinit var controller: SearchedBundlesController
    private lateinit var selectedRegion: String
    override val binding: ActivityRegionSearchedBundlesBinding by lazy {
        ActivityRegionSearchedBundlesBinding.inflate(layoutInflater)
    }
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * pendingPayment is cleared only if the user is logged in when this result arrives; otherwise
     * it stays set.
     */
    private val resultLauncher = registerForActivityResult(f.c_2()) {
        if (weldeBexViewModel.isLoggedIn()) {
            pendingPayment = false
        }
    }
    override val weldeBexViewModel: WeldeBexViewModel by viewModels()

    override fun setupScreen() {
        paymentLauncher = s_2(
            this,
            PaymentResultAdapter(
                weldeBexViewModel,
                1,
            ),
        )
        // With no "code" extra, the empty string still goes to the title lookup and the region
        // fetch.
        val code = intent.getStringExtra("code") ?: ""
        intent.getStringExtra("name")
        val countryName = CountryFlags.getCountryName(
            context = this,
            countryCode = code,
        )
        binding.tvTitle.text = countryName
        // The category arrives as a name and is mapped to BundleCategories before details are
        // fetched.
        controller = SearchedBundlesController { bundleCode, bundleCategory ->
            weldeBexViewModel.fetchBundleDetails(bundleCode, BundleCategories.fromName(bundleCategory))
        }
        // Starts empty so the list has data before the region fetch completes.
        controller.setData(emptyList())
        binding.rvRegionBundles.setController(controller)
        val loadingController = controller
        val fetchBundlesState = weldeBexViewModel.fetchBundlesState
        lifecycleScope.launch {
            fetchBundlesState
                .collect(
                    LoadingStateCollector(
                        layoutRecyclerView = loadingController,
                        1,
                    ),
                )
        }

        // The completion callback replaces the empty list with the fetched response.
        weldeBexViewModel.fetchBundlesByRegion(code) {
            controller.setData(
                weldeBexViewModel.bundlesByRegionResponse.value,
            )
        }

        // These three collectors share one class; the second argument differs per flow and must
        // stay paired with it.
        lifecycleScope.launch {
            weldeBexViewModel.buyBundleResponse
                .collect(
                    BundlePurchaseCollector(
                        activity = this@SearchedRegionBundlesActivity,
                        0,
                    ),
                )
        }

        lifecycleScope.launch {
            weldeBexViewModel.isPaymentSuccessful
                .collect(
                    BundlePurchaseCollector(
                        activity = this@SearchedRegionBundlesActivity,
                        1,
                    ),
                )
        }

        lifecycleScope.launch {
            weldeBexViewModel.mainViewState.collect(
                BundlePurchaseCollector(
                    activity = this@SearchedRegionBundlesActivity,
                    2,
                ),
            )
        }
        binding.ivBack.onClick {
            finish()
        }
    }
}

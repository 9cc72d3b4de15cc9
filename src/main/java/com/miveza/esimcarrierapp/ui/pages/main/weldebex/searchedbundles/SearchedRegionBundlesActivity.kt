/*
 * Shows the bundles on offer for one region, whose code comes from the launching intent and also
 * sets the title. initViews wires everything in order: it creates the payment sheet and installs a
 * list controller whose item clicks ask the view model for bundle details. It then starts
 * collectors for the loading, purchase, payment and main view state streams. Last, it asks for the
 * region's bundles, and the result replaces the initially empty list. The reward sheet is opened
 * on demand through showRedeemAmountDialog.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.main.listeners.WeldeBexPaymentResultCallback
import app.ui.injection.HiltActivityB
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import datastore.BundleHelpers
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import databinding.ActivityRegionSearchedBundlesBinding
import kotlinx.coroutines.launch
import settings.CountryFlags
import com.miveza.esimcarrierapp.core.extensions.onClick

class SearchedRegionBundlesActivity : HiltActivityB() {
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    /**
     * Created in initViews with a callback that hands results to weldeBexViewModel; it is
     * lateinit, so reading it before initViews throws.
     */
    lateinit var paymentSheet: PaymentSheet
    lateinit var paymentIntentClientSecret: String

    /**
     * Reset to false only by activityLauncher's callback, and only when the user is logged in on
     * return.
     */
    var pendingPayment = false

    private lateinit var controller: SearchedBundlesController
    private lateinit var selectedRegion: String
    override val binding: ActivityRegionSearchedBundlesBinding by lazy {
        ActivityRegionSearchedBundlesBinding.inflate(layoutInflater)
    }
    val mainViewModel by viewModels<MainViewModel>()
    /**
     * Registered while the activity is being constructed; the callback ignores the returned result
     * and checks only the login state.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (weldeBexViewModel.isLoggedIn()) {
            pendingPayment = false
        }
    }
    val weldeBexViewModel: WeldeBexViewModel by viewModels()
    /**
     * Returns the same instance as weldeBexViewModel, so base-class code and this activity share
     * one view model.
     */
    override val viewModel: WeldeBexViewModel get() = weldeBexViewModel

    override fun initViews() {
        paymentSheet = PaymentSheet(
            this,
            WeldeBexPaymentResultCallback(
                weldeBexViewModel,
            ),
        )
        val code = intent.getStringExtra("code") ?: ""
        intent.getStringExtra("name")
        val countryName = CountryFlags.getCountryName(
            this,
            code,
        )
        binding.tvTitle.text = countryName
        controller = SearchedBundlesController { bundleCode, bundleCategory ->
            weldeBexViewModel.fetchBundleDetails(bundleCode, BundleHelpers.bundleTypeOf(bundleCategory))
        }
        // An empty list gives the recycler view its data before the region fetch completes.
        controller.setData(emptyList())
        binding.rvRegionBundles.setController(controller)
        val loadingController = controller
        val fetchBundlesState = weldeBexViewModel.getFetchBundlesState()
        lifecycleScope.launch {
            fetchBundlesState
                .collect(
                    LoadingStateCollector(
                        layoutRecyclerView = loadingController,
                        1,
                    ),
                )
        }

        // When the fetch finishes, the list is filled from the current value of
        // bundlesByRegionResponse.
        weldeBexViewModel.fetchBundlesByRegion(code) {
            controller.setData(
                weldeBexViewModel.bundlesByRegionResponse.value,
            )
        }

        lifecycleScope.launch {
            // Each of the three purchase-related streams gets its own BundlePurchaseCollector on
            // this activity, told apart by the index 0, 1 or 2.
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

    /**
     * Shows the affiliation reward sheet (RedeemAmountDialogView) for an AMOUNT affiliation
     * redeemed after a purchase.
     */
    fun showRedeemAmountDialog(model: AffiliationModel) {
        // The sheet calls the view object to build its content.
        showCustomDialog(RedeemAmountDialogView(this, model))
    }
}

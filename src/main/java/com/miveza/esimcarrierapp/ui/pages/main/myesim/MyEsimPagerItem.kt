/*
 * Shows one tab of the user's eSIM bundles, either current or expired, as an Epoxy list, and opens
 * bottom-sheet dialogs for each row action. initViews reads the tab's state from the fragment
 * arguments and builds MyeSIMEpoxyController with callbacks for details, QR code, usage, top-up
 * and the plans shortcut. refreshController asks the activity-scoped MyeSIMViewModel for the
 * matching list and hands it to the controller. Two refresh flows from that view model trigger
 * later reloads, and each is honoured only by the tab whose state matches. Top-up purchases go
 * through the shared WeldeBexViewModel, and buildBuyBundleRequest builds their request.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.miveza.esimcarrierapp.ui.core.BaseFragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.core.contracts.showPaymentMethodPicker
import com.miveza.esimcarrierapp.ui.core.contracts.showToast
import com.miveza.esimcarrierapp.ui.core.contracts.showWalletBalanceBottomSheet
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideActivity
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType
import app.databinding.BundleUsageBinding
import app.databinding.BaseDashboardBinding
import app.databinding.ButtonImageBinding
import app.databinding.WeldeBexPagerItemBinding
import app.databinding.TopupPlanSheetBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import kotlinx.coroutines.launch
import support.SupportChecks
import app.util.ImageShare

class MyEsimPagerItem : BaseFragment<WeldeBexPagerItemBinding, MyeSIMViewModel>() {

    override val navController by lazy { findNavController() }

    override val binding by lazy { WeldeBexPagerItemBinding.inflate(layoutInflater) }

    /**
     * Assigned once in initViews and read by both flow collectors to decide whether an emission
     * concerns this tab; reading it before initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var state: MyESimBundleState

    /**
     * Scoped to the activity through activityViewModels, so every page of this pager shares this
     * instance and its refresh flows.
     */
    val myeSimViewModel: MyeSIMViewModel by activityViewModels()

    override val viewModel: MyeSIMViewModel get() = myeSimViewModel

    val weldeBexViewModel: WeldeBexViewModel by activityViewModels()

    /**
     * Built in initViews; refreshController calls setData on it, so refreshController must not run
     * before initViews has assigned it.
     */
    private lateinit var controller: MyeSIMEpoxyController

    companion object {
        const val defaultIndex = 0

        /**
         * Combines the owned bundle with the chosen top-up offer: bundleCode comes from the user's
         * bundle, topUpCode from the selected offer, and the request's paymentMethod field carries
         * autoRenewalCode. The country code is the first entry of countryCodeList, so ["DE","FR"]
         * gives "DE", and orEmpty supplies an empty string when the list is null or empty.
         */
        fun buildBuyBundleRequest(
            bundleInfo: BundleInfoResponse,
            userBundle: UserBundlesResponse,
            autoRenewalCode: Int
        ): BuyBundleRequest {
            return BuyBundleRequest(
                bundleCode = userBundle.bundleCode,
                topUpCode = bundleInfo.bundleCode,
                iccid = userBundle.iccid,
                paymentMethod = autoRenewalCode,
                countryCode = userBundle.countryCodeList?.firstOrNull().orEmpty(),
                searchedCountries = userBundle.searchedCountries.orEmpty()
            )
        }
    }

    override fun initViews() {
        // Falls back to CURRENT when there are no arguments or no "state" entry; BundleCompat
        // performs the typed getSerializable lookup across API levels.
        state =
            arguments?.let {
                BundleCompat.getSerializable(
                    it,
                    "state",
                    MyESimBundleState::class.java
                )
            } ?: MyESimBundleState.CURRENT

        controller = MyeSIMEpoxyController(
            state,
            onBundleClick = { bundle ->
                myeSimViewModel.getTransactionDetails(
                    iccid = bundle.iccid!!,
                    onSuccess = { transactionDetails ->
                        showCustomDialog({ bottomSheet ->
                            val bind = (
                                    BaseDashboardBinding
                                        .inflate(layoutInflater)

                                    )

                            bind.transactionHistory = transactionDetails
                            bind.userBundles = bundle

                            bind.notificationIcon.onClick {
                                bottomSheet.dismiss()
                            }
                            // A new PlanHistoryController is created for each sheet; this local
                            // name shadows the fragment's controller field inside this block.
                            val controller = PlanHistoryController()
                            controller.setData(transactionDetails.transactionHistory)
                            bind.historyList.setController(controller)

                            bind.root
                        })
                    }
                )
            },
            onQrClick = { userBundle ->
                showCustomDialog({ bottomSheet ->
                    val bind =
                        ButtonImageBinding
                            .inflate(layoutInflater)
                    bind.imageSecond.onClick {
                        bottomSheet.dismiss()
                    }
                    // The bundle is converted with toQrCodeModel and bound to the layout's
                    // listener variable, which the layout reads to render the QR view.
                    val model = userBundle.toQrCodeModel()

                    bind.listener = model

                    // Shares whatever imageFourth currently displays, passing the share_qr_code
                    // string along with it.
                    bind.imageFifth.onClick {
                        ImageShare.shareImage(
                            requireContext(),
                            bind.imageFourth,
                            getString(R.string.share_qr_code)
                        )
                    }

                    // Opens the user guide screen and then records an Adjust event for the tap.
                    bind.buttonPrimary.onClick {
                        val intent = Intent(requireContext(), UserGuideActivity::class.java)
                        startActivity(intent)
                        val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
                        Adjust.trackEvent(event)
                    }

                    bind.buttonSecondary.onClick {
                        val intent = Intent()
                        // On API 31 (S) and above the SIM profile settings action string is used;
                        // older versions fall back to the wireless settings screen.
                        intent.action =
                            if (Build.VERSION.SDK_INT >=
                                Build.VERSION_CODES.S
                            ) {
                                "android.settings.MANAGE_ALL_SIM_PROFILES_SETTINGS"
                            } else {
                                Settings.ACTION_WIRELESS_SETTINGS
                            }
                        // resolveActivity confirms that some activity handles the action before
                        // startActivity, which avoids ActivityNotFoundException; otherwise the
                        // user only sees the cannot_go_to_settings toast.
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        } else {
                            showToast(
                                "",
                                R.string.cannot_go_to_settings
                            )
                        }
                    }

                    bind.root
                })
            },
            onConsumptionClick = { iccid ->
                myeSimViewModel.getBundleConsumption(
                    iccid = iccid,
                    onSuccess = { consumption ->
                        showCustomDialog({ bottomSheet ->
                            val bind = BundleUsageBinding
                                .inflate(layoutInflater)
                            bind.iconImage.onClick {
                                bottomSheet.dismiss()
                            }
                            bind.allocatedText.text =
                                getString(R.string.consumption_details)
                            bind.setConsumption(consumption)

                            bind.root
                        })
                    }
                )
            },
            onTopUpClick = { bundle ->
                myeSimViewModel.getTopUpRelatedBundle(
                    iccid = bundle.iccid!!,
                    bundleCode = bundle.bundleCode!!,
                    onSuccess = { responseBundleInfo ->
                        showCustomDialog({ bottomSheet ->
                            val bind: TopupPlanSheetBinding =
                                TopupPlanSheetBinding.inflate(layoutInflater)

                            val item2ClickListener: (BundleInfoResponse) -> Unit
                            // A null wallet balance or price counts as 0. For example, balance 5.0
                            // against price 10.0 buys straight through STRIPE, while balance 20.0
                            // against price 10.0 opens the payment method picker.
                            item2ClickListener = { selectedBundle ->
                                bottomSheet.dismiss()

                                val walletBalance = weldeBexViewModel.getWalletBalance() ?: 0f
                                val price = selectedBundle.price ?: 0f
                                if (walletBalance < price) {
                                    // When the wallet cannot cover the price, no picker is shown:
                                    // the purchase goes out with PaymentMethod.STRIPE and a fixed
                                    // autoRenewalCode of 1 instead of a picked method's code.
                                    weldeBexViewModel.buyBundleAsLoggedInUser(
                                        buyBundleRequest =
                                            buildBuyBundleRequest(
                                                bundleInfo = selectedBundle,
                                                userBundle = bundle,
                                                autoRenewalCode = 1
                                            ),
                                        purchaseType = PurchaseType.TOP_UP,
                                        paymentMethod = PaymentMethod.STRIPE
                                    )
                                } else {
                                    // For WALLET the purchase waits for the balance sheet's
                                    // confirm callback, which is shown with both balance and
                                    // price; any other picked method buys at once, and its code is
                                    // passed as autoRenewalCode.
                                    showPaymentMethodPicker { paymentMethod: PaymentMethod ->
                                        if (paymentMethod == PaymentMethod.WALLET) {
                                            showWalletBalanceBottomSheet(
                                                walletBalance = walletBalance,
                                                bundlePrice = price
                                            ) {
                                                weldeBexViewModel
                                                    .buyBundleAsLoggedInUser(
                                                        buyBundleRequest = buildBuyBundleRequest(
                                                            bundleInfo = selectedBundle,
                                                            userBundle = bundle,
                                                            autoRenewalCode = paymentMethod.code
                                                        ),
                                                        purchaseType = PurchaseType.TOP_UP,
                                                        paymentMethod = paymentMethod
                                                    )
                                            }
                                        } else {
                                            weldeBexViewModel
                                                .buyBundleAsLoggedInUser(
                                                    buyBundleRequest = buildBuyBundleRequest(
                                                        bundleInfo = selectedBundle,
                                                        userBundle = bundle,
                                                        autoRenewalCode = paymentMethod.code
                                                    ),
                                                    purchaseType = PurchaseType.TOP_UP,
                                                    paymentMethod = paymentMethod
                                                )
                                        }
                                    }
                                }
                            }
                            // The click listener is given to the controller before setData, so
                            // every offer row is built with the purchase handler attached.
                            val topUpEpoxyController = TopUpEpoxyController(item2ClickListener)
                            bind.footer.setController(topUpEpoxyController)
                            topUpEpoxyController.setData(responseBundleInfo)

                            // Tapping the content area only dismisses the sheet; no purchase is
                            // made.
                            bind.content.onClick {
                                bottomSheet.dismiss()
                            }

                            bind.root
                        })
                    }
                )
            },
            onCheckOurPlansClick = {
                // Switches to the first tab only when online
                if (SupportChecks.isSupported(requireContext())) {
                    (activity as MainActivity).selectBottomNavItem(0)
                } else {
                    // When SupportChecks reports false, the user stays on this tab and sees a
                    // short no_internet_connection toast.
                    Toast.makeText(
                        requireContext(),
                        R.string.no_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        // The controller is attached to the RecyclerView before the first load so the setData
        // result can render.
        binding.recyclerView.setController(controller)
        // The initial load uses the argument-derived state; later reloads come from the two
        // collectors below.
        refreshController(state)

        // The collectors run in the view lifecycle scope and stop when the view is destroyed;
        // every page receives each emission but filters by state, so the EXPIRED page ignores
        // refreshCurrentESIMController.
        viewLifecycleOwner.lifecycleScope.launch {
            myeSimViewModel.refreshCurrentESIMController.collect {
                if (state == MyESimBundleState.CURRENT) refreshController(MyESimBundleState.CURRENT)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            myeSimViewModel.refreshExpiredESIMController.collect {
                if (state == MyESimBundleState.EXPIRED) refreshController(MyESimBundleState.EXPIRED)
            }
        }
    }

    /**
     * The state parameter shadows the field, so callers pick which list to load; success replaces
     * the controller's whole data set, and only error code 401 is acted on.
     */
    fun refreshController(state: MyESimBundleState) {
        when (state) {
            MyESimBundleState.CURRENT -> {
                myeSimViewModel.currentUserBundles(
                    onSuccess = {
                        controller.setData(it)
                    },
                    onError = { errorCode ->
                        // Token is Expire navigate to Data Plans
                        if (errorCode == 401) {
                            // On 401 the order is: clear the session in the view model, send the
                            // shared view model back to its plans screen, then start
                            // RegistrationActivity. Any other error code is ignored here.
                            myeSimViewModel.terminate()
                            weldeBexViewModel.navigateToWeldeBex()
                            val intent =
                                Intent(
                                    requireContext(),
                                    RegistrationActivity::class.java
                                )
                            startActivity(intent)
                        }
                    }
                )
            }

            // Mirrors the CURRENT branch, but loads the expired list and handles the same 401
            // path.
            MyESimBundleState.EXPIRED -> {
                myeSimViewModel.expiredUserBundles(
                    onSuccess = {
                        controller.setData(it)
                    },
                    onError = { errorCode: Int ->
                        // Token is Expire navigate to Data Plans
                        if (errorCode == 401) {
                            myeSimViewModel.terminate()
                            weldeBexViewModel.navigateToWeldeBex()
                            val intent =
                                Intent(
                                    requireContext(),
                                    RegistrationActivity::class.java
                                )
                            startActivity(intent)
                        }
                    }
                )
            }
        }
    }
}

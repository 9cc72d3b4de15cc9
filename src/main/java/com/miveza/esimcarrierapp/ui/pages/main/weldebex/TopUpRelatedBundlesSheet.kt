/*
 * Builds the content view for the top-up plans bottom sheet, and showCustomDialog supplies the
 * dialog. An Epoxy controller lists the related bundles. Picking one closes the sheet and logs
 * attribution and analytics events. It then starts the purchase through the activity's view model,
 * choosing card or wallet by comparing the wallet balance with the bundle price.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.ui.core.contracts.showPaymentMethodPicker
import com.miveza.esimcarrierapp.ui.core.contracts.showWalletBalanceBottomSheet
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.ui.pages.main.myesim.TopUpEpoxyController
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType
import app.databinding.TopupPlanSheetBinding
import com.miveza.esimcarrierapp.core.extensions.onClick

class TopUpRelatedBundlesSheet(
    private val activity: TopUpActivity,
    private val bundles: List<BundleInfoResponse>,
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): View {
        return TopupPlanSheetBinding.inflate(activity.layoutInflater).apply {
            val controller = TopUpEpoxyController { topUpRelatedBundle ->
                bottomSheet.dismiss()
                // apply puts the activity in scope, so viewModel, analyticsUtils and the member
                // extension buildBuyBundleRequest resolve against it.
                activity.apply {
                    // Null balance or price counts as 0. Example: balance 5.0 and price 10.0 goes
                    // straight to card, while balance 12.0 and price 10.0 opens the picker. An
                    // unknown balance with price 0 also opens the picker, since 0 < 0 is false.
                    val walletBalance = viewModel.getWalletBalance() ?: 0.0f
                    val bundlePrice = topUpRelatedBundle.price ?: 0.0f
                    val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                    // Revenue is reported in USD whatever currencyCode the bundle has.
                    event.setRevenue(bundlePrice.toDouble(), "USD")
                    Adjust.trackEvent(event)
                    analyticsUtils.logAddToCart(topUpRelatedBundle.currencyCode ?: "", bundlePrice)
                    analyticsUtils.logBeginCheckout(bundlePrice, topUpRelatedBundle.currencyCode ?: "")
                    analyticsUtils.logCampaignEvent("campaign_topup")
                    // Not enough wallet balance: pay the whole bundle by card
                    if (walletBalance < bundlePrice) {
                        // The card request passes 1 literally, while the picker branches pass
                        // paymentMethod.code.
                        viewModel.buyBundleAsLoggedInUser(
                            topUpRelatedBundle.buildBuyBundleRequest(1),
                            PurchaseType.TOP_UP,
                            PaymentMethod.STRIPE
                        )
                    } else {
                        // Choosing the wallet first shows the balance sheet and buys only from its
                        // confirm callback. Any other method buys at once.
                        showPaymentMethodPicker { paymentMethod ->
                            if (paymentMethod == PaymentMethod.WALLET) showWalletBalanceBottomSheet(
                                walletBalance = walletBalance,
                                bundlePrice = bundlePrice,
                            ) {
                                viewModel.buyBundleAsLoggedInUser(
                                    topUpRelatedBundle.buildBuyBundleRequest(paymentMethod.code),
                                    PurchaseType.TOP_UP,
                                    paymentMethod
                                )
                            } else viewModel.buyBundleAsLoggedInUser(
                                topUpRelatedBundle.buildBuyBundleRequest(paymentMethod.code),
                                PurchaseType.TOP_UP,
                                paymentMethod
                            )
                        }
                    }
                }
            }
            // footer hosts the bundle list, and setData hands the controller the bundles to show.
            footer.setController(controller)
            controller.setData(bundles)
            // Tapping the content area closes the sheet without starting a purchase.
            content.onClick { bottomSheet.dismiss() }
        }.root
    }
}

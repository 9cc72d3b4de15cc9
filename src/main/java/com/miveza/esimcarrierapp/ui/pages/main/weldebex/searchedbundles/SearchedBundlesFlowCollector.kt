/*
 * Collects several flows of the bundle search screen with one class; caseIndex decides how each
 * emitted value is cast and handled. Branch 0 sets the title and searched countries, and branch 1
 * posts a task to the root view. Branch 2 handles a buy-bundle result, preparing card payment or
 * opening the QR loading screen for wallet payments. Branch 3 opens that screen on a true flag and
 * reinitialises the affiliation, and any other index handles affiliation events. Every branch
 * works directly on the activity's views and fields, so emit has to run on the main thread.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import app.main.listeners.AffiliationEvent
import app.main.listeners.AffiliationRedeemAmountEvent
import android.content.Intent
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.AffiliationInitializer
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.QrLoadingActivity
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.PaymentConfiguration
import kotlinx.coroutines.flow.FlowCollector
import settings.CountryFlags
import tasks.PostRunnable

class SearchedBundlesFlowCollector(
    private val activity: SearchedCountryBundlesActivity,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * An emitted value of the wrong type for the branch throws ClassCastException at the unchecked
     * cast.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Each pair's first element is a country code. The list needs at least one pair:
                // one pair shows that code's country name, and two or more show the
                // multiple-countries title.
                val list = value as List<Pair<String, Any?>>
                val title = if (list.size > 1) {
                    activity.getString(R.string.multiple_countries)
                } else {
                    CountryFlags.getCountryName(activity, list[0].first)
                }
                activity.binding.tvTitle.text = title
                // Only the codes are stored; the controller is not rebuilt here.
                activity.controller.searchedCountries = list.map { it.first }
            }
            1 -> {
                activity.binding.root.post(PostRunnable(28, activity))
            }
            2 -> {
                // A null state is ignored.
                val state = value as BuyBundleDataModel?
                if (state != null) {
                    val buyBundleResponse = state.buyBundleResponse
                    activity.bundleCode = state.bundleCode
                    // User info is refreshed only for a logged-in user.
                    if (activity.mainViewModel.isLoggedIn.value) {
                        activity.mainViewModel.getUserInfo()
                    }
                    when (buyBundleResponse.paymentMethod) {
                        // Card setup runs only when the response's paymentMethod is 1 and a
                        // non-empty client secret is present.
                        1 -> {
                            if (!buyBundleResponse.clientSecret.isNullOrEmpty()) {
                                activity.paymentIntentClientSecret = buyBundleResponse.clientSecret
                                // True only for a non-blank ephemeral key. customerConfig is built
                                // only when the customer id and key are both non-null, and
                                // otherwise keeps its earlier value.
                                activity.useCustomerConfig = !buyBundleResponse.ephemeralKey.isNullOrBlank()
                                if (buyBundleResponse.customerId != null &&
                                    buyBundleResponse.ephemeralKey != null
                                ) {
                                    activity.customerConfig = PaymentSheet.CustomerConfiguration(
                                        buyBundleResponse.customerId,
                                        buyBundleResponse.ephemeralKey
                                    )
                                }
                                // Stripe is initialised only when a publishable key is sent, and
                                // this happens before the affiliation promo code is checked.
                                buyBundleResponse.publishableKey?.let { pk ->
                                    PaymentConfiguration.init(activity, pk)
                                }
                                activity.validateAffiliationPromoCode()
                            }
                        }
                    }

                    // Tested on the model's own paymentMethod, apart from the response's numeric
                    // one. It reads the view model's current buyBundleResponse rather than state,
                    // and a missing value or historyLogId ends emit.
                    if (state.paymentMethod == PaymentMethod.WALLET) {
                        val data = activity.viewModel.buyBundleResponse.value ?: return
                        val historyLogId = data.buyBundleResponse?.historyLogId ?: return
                        val intent = Intent(activity, QrLoadingActivity::class.java).apply {
                            putExtra("historyLog", historyLogId)
                        }
                        activity.resultLauncher.launch(intent)
                    }
                }
            }
            3 -> {
                // false is ignored. On true, the QR screen opens only when there is a
                // historyLogId, but the affiliation is reinitialised either way.
                if (value as Boolean) {
                    val historyLogId = activity.viewModel.buyBundleResponse.value?.buyBundleResponse?.historyLogId
                    if (historyLogId != null) {
                        val intent = Intent(activity, QrLoadingActivity::class.java).apply {
                            putExtra("historyLog", historyLogId)
                        }
                        activity.resultLauncher.launch(intent)
                    }
                    AffiliationInitializer(null, activity.viewModel).run()
                }
            }
            else -> {
                val event = value as AffiliationEvent
                // Only redeem-amount events act; other AffiliationEvent types have no effect.
                when (event) {
                    is AffiliationRedeemAmountEvent -> {
                        activity.showRedeemAmountDialog(event.model)
                    }
                }
            }
        }
    }
}

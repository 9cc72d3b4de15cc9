/*
 * Collects a flow and routes each value by the eventType fixed at construction, so the flow's
 * value type must match the cast in emit. A purchase response refreshes user info when logged in,
 * then either shows a Stripe PaymentSheet or, for wallet payments, opens QrLoadingActivity with
 * the history log id. A true payment status opens the same activity and runs
 * AffiliationInitializer. A redeem-amount affiliation event opens a dialog. Payment state is
 * written straight into the activity's fields.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.content.Intent
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.AffiliationInitializer
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.QrLoadingActivity
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import app.main.listeners.AffiliationEvent
import app.main.listeners.AffiliationRedeemAmountEvent
import kotlinx.coroutines.flow.FlowCollector

class BundlePurchaseCollector(
    val activity: SearchedRegionBundlesActivity,
    // 0: purchase response, 1: payment status, anything else: affiliation events
    val eventType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> processBuyBundleResponse(value as BuyBundleDataModel?)
            // The cast is to a non-null Boolean, so a null emission throws here.
            1 -> processPaymentStatus(value as Boolean)
            else -> processAffiliationEvent(value as AffiliationEvent?)
        }
    }

    // 🔹 STEP 0: Handle purchase response
    private fun processBuyBundleResponse(model: BuyBundleDataModel?) {
        // A null response ends handling with no effect.
        model ?: return
        val buyBundleResponse = model.buyBundleResponse
        activity.apply {
            if (mainViewModel.isLoggedIn.value) {
                mainViewModel.getUserInfo()
            }

            // 🔸 For Stripe payments → initialize PaymentSheet
            if (buyBundleResponse.paymentMethod == 1 && !buyBundleResponse.clientSecret.isNullOrEmpty()) {
                paymentIntentClientSecret = buyBundleResponse.clientSecret
                buyBundleResponse.paymentIntentId
                // A non-blank ephemeral key marks the payment as pending, and that decides below
                // whether the customer configuration is passed to the sheet.
                pendingPayment = !buyBundleResponse.ephemeralKey.isNullOrBlank()

                // customerConfig is replaced only when both the id and the key are present;
                // otherwise the activity keeps its earlier value.
                if (buyBundleResponse.customerId != null && buyBundleResponse.ephemeralKey != null) {
                    customerConfig = PaymentSheet.CustomerConfiguration(
                        id = buyBundleResponse.customerId,
                        ephemeralKeySecret = buyBundleResponse.ephemeralKey
                    )
                }

                buyBundleResponse.publishableKey?.let {
                    // The publishable key must be registered before the sheet is presented; with
                    // no key, any earlier setup stays in place.
                    PaymentConfiguration.init(this, it)
                }

                val customer = customerConfig
                // The country falls back to "GB" when getUserCountry returns an empty string.
                val configuration = PaymentSheet.Configuration(
                    customer = if (pendingPayment) customer else null,
                    googlePay = PaymentSheet.GooglePayConfiguration(
                        countryCode = weldeBexViewModel.getUserCountry().ifEmpty { "GB" }
                    ),
                    defaultBillingDetails = PaymentSheet.BillingDetails(
                        address = PaymentSheet.Address(country = weldeBexViewModel.getUserCountry().ifEmpty { "GB" })
                    )
                )

                paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret, configuration)
            }

            // 🔸 For Wallet payments → open QR activity directly
            if (model.paymentMethod == PaymentMethod.WALLET) {
                // The id comes from the view model's latest response, not from the model passed
                // in; with no id, nothing is launched.
                val id = weldeBexViewModel.buyBundleResponse.value?.buyBundleResponse?.historyLogId
                if (id != null) {
                    Intent(this, QrLoadingActivity::class.java).apply {
                        putExtra("historyLog", id)
                        activityLauncher.launch(this, null)
                    }
                }
            }
        }
    }

    // 🔹 STEP 1: Handle payment status
    private fun processPaymentStatus(isSuccess: Boolean) {
        if (isSuccess) {
            val id = activity.weldeBexViewModel.buyBundleResponse.value?.buyBundleResponse?.historyLogId
            if (id != null) {
                Intent(activity, QrLoadingActivity::class.java).apply {
                    putExtra("historyLog", id)
                    activity.activityLauncher.launch(this, null)
                }
            }
            // The affiliation step runs after every successful payment, whether or not a history
            // id was found.
            AffiliationInitializer(null, activity.weldeBexViewModel).run()
        }
    }

    // 🔹 STEP 2: Handle affiliation redeem dialog
    private fun processAffiliationEvent(event: AffiliationEvent?) {
        // Any other event, including null, is ignored.
        when (event) {
            is AffiliationRedeemAmountEvent -> {
                val model = event.model
                activity.showRedeemAmountDialog(model)
            }
        }
    }
}

/*
 * Sends marketing analytics events: campaign and campaign-purchase events go to Firebase Analytics
 * only when a campaign value is stored, add-to-cart and begin-checkout events go to Firebase
 * Analytics unconditionally, and purchases go to the Facebook app events logger. Stored values are
 * read through suspend calls wrapped in runBlocking, which blocks the calling thread until each
 * returns.
 */
package com.miveza.esimcarrierapp.utils

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import repository.PrefsStore
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.runBlocking

class AnalyticsUtils(
    private val context: Context,
    internal val store: PrefsStore
) {
    // firebase analytics - campaign
    fun logCampaignEvent(str: String) {
        // The event is sent only when the campaign is non-null and non-empty; otherwise the method
        // returns without logging anything.
        val campaignDate = runBlocking { logCampaignUtm()?.campaign }

        if (campaignDate?.isNotEmpty() == true) {
            val bundle = Bundle().apply {
                putString("user_email", runBlocking { logCampaignUserEmail().toString() })
                putString("platform", "Android")
                // A null campaign is sent as an empty string.
                putString("utm", runBlocking { logCampaignUtm2()?.campaign } ?: "")
            }
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.logEvent(str, bundle)
        }
    }

    fun logPurchaseCampaignEvent(price: Float, currency: String) {
        // Same gate as logCampaignEvent, but the event goes out under the fixed name campaign_buy
        // with the amount and currency added.
        val campaignDate = runBlocking { logPurchaseCampaignUtm()?.campaign }

        if (campaignDate?.isNotEmpty() == true) {
            val bundle = Bundle().apply {
                putString("user_email", runBlocking { logPurchaseCampaignUserEmail().toString() })
                putString("platform", "Android")
                putString("utm", runBlocking { logPurchaseCampaignUtm2()?.campaign.toString() })
                putFloat("amount", price)
                putString("currency", currency)
            }
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.logEvent("campaign_buy", bundle)
        }
    }

    // firebase analytics - a plan chosen, then its checkout started
    fun logAddToCart(currency: String, price: Float) {
        FirebaseAnalytics.getInstance(context).logEvent("add_to_cart", Bundle().apply {
            putString("currency", currency)
            // The Float price is widened to Double for the value parameter.
            putDouble("value", price.toDouble())
        })
    }

    fun logBeginCheckout(price: Float, currency: String) {
        FirebaseAnalytics.getInstance(context).logEvent("begin_checkout", Bundle().apply {
            putString("currency", currency)
            putDouble("value", price.toDouble())
        })
    }

    // Facebook log purchase event - campaign
    fun facebookEventLog(currency: String, price: Float) {
        val facebookLogger = AppEventsLogger.newLogger(context)
        // BigDecimal keeps the exact binary value of the widened float, so 9.99f becomes
        // 9.98999977111816406250.
        val amount = BigDecimal(price.toDouble())

        // Currency.getInstance throws IllegalArgumentException unless currency is an ISO 4217 code
        // such as USD.
        val requiredCurrency = Currency.getInstance(currency)
        val bundle = Bundle().apply {
            putString("user_email", runBlocking { facebookUserEmail().toString() })
        }

        facebookLogger.logPurchase(amount, requiredCurrency, bundle)
    }
}

// Stand-in for Stripe PaymentSheet, whose card and Google Pay payments need Stripe's servers: it
// shows no sheet and answers unpaid (Canceled) to each presented payment intent, and Failed to one
// without a client secret. Only test code may set answer to make it answer paid.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = if (paymentIntentClientSecret.isBlank()) {
            PaymentSheetResult.Failed(IllegalArgumentException("The PaymentIntent client_secret cannot be an empty string."))
        } else {
            answer
        }
        // The real sheet answers later, through the activity result; so does this one.
        Handler(Looper.getMainLooper()).post {
            if (!activity.isDestroyed) callback.onPaymentSheetResult(result)
        }
    }

    data class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String = "",
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val appearance: Appearance = Appearance()
    )

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class GooglePayConfiguration @JvmOverloads constructor(
        val environment: Environment = Environment.Production,
        val countryCode: String,
        val currencyCode: String? = null
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    )

    data class Address(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null
    )

    data class Appearance(val colorsLight: Colors = Colors.defaultLight)

    data class Colors(val primary: Int, val surface: Int, val component: Int, val onComponent: Int) {
        companion object {
            @JvmField
            val defaultLight = Colors(
                primary = 0xFF0074D4.toInt(),
                surface = 0xFFFFFFFF.toInt(),
                component = 0xFFFFFFFF.toInt(),
                onComponent = 0xFF30313D.toInt()
            )
        }
    }

    companion object {
        /** What a presented payment intent answers; unpaid unless a test sets it. */
        @JvmStatic
        var answer: PaymentSheetResult = PaymentSheetResult.Canceled
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

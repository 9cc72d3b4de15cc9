// Stand-in for Stripe's PaymentConfiguration (the publishable key that Stripe's servers check): it
// only keeps the key; no payment reaches Stripe here (see PaymentSheet, which answers unpaid).
package com.stripe.android

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        /** Stripe's configuration is Parcelable; callers read its CREATOR. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentConfiguration> {
            override fun createFromParcel(parcel: Parcel) = PaymentConfiguration(parcel.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<PaymentConfiguration>(size)
        }
    }
}

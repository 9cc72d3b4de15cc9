/*
 * Pairs a purchase response with the purchase type, payment method and bundle code it belongs to.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType

data class BuyBundleDataModel(
    val buyBundleResponse: BuyBundleResponse,
    val purchaseType: PurchaseType,
    val paymentMethod: PaymentMethod,
    val bundleCode: String,
)

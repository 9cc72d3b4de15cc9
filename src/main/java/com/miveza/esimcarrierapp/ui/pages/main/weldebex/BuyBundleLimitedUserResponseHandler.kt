/*
 * Handles a bundle purchase response. For a non-null response it runs the success callback first
 * and then publishes a purchase record, with the bundle purchase type and Stripe payment fixed. A
 * null response does nothing.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse

internal class BuyBundleLimitedUserResponseHandler(
    private val onSuccess: () -> Unit,
    private val viewModel: WeldeBexViewModel,
    private val request: com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
) {
    suspend operator fun invoke(value: BuyBundleResponse?) {
        if (value != null) {
            onSuccess()
            // The bundle code comes from the original request, and a missing code is stored as an
            // empty string.
            viewModel._buyBundleResponse.value = BuyBundleDataModel(
                value,
                com.miveza.esimcarrierapp.utils.PurchaseType.BUNDLE,
                com.miveza.esimcarrierapp.utils.PaymentMethod.STRIPE,
                request.bundleCode ?: ""
            )
        }
    }
}

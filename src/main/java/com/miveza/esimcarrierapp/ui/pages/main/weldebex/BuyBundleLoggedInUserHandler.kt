/*
 * Handles a purchase response for a logged-in user. For a non-null response it runs the start and
 * finish callbacks one after the other, publishes a purchase record with the type and payment
 * method the caller chose, and then marks the compatibility dialog as shown in the preference
 * store. A null response changes nothing.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType

internal class BuyBundleLoggedInUserHandler(
    private val onStarted: () -> Unit,
    private val onFinished: () -> Unit,
    private val viewModel: WeldeBexViewModel,
    private val purchaseType: PurchaseType,
    private val paymentMethod: PaymentMethod,
    private val request: BuyBundleRequest
) {
    suspend operator fun invoke(value: BuyBundleResponse?) {
        if (value != null) {
            // Both callbacks run before the record is published, so their effects come first.
            onStarted()
            onFinished()
            // Publishing happens before the preference write, and a null bundle code becomes an
            // empty string.
            viewModel._buyBundleResponse.value = BuyBundleDataModel(
                value,
                purchaseType,
                paymentMethod,
                request.bundleCode ?: ""
            )
            (viewModel.prefStore as PrefsStoreRepository).setCompatibilityDialogShown()
        }
    }
}

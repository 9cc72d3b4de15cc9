/*
 * Completes a deferred with a SuccessResult that wraps a non-null redeem response. A null response
 * leaves the deferred untouched, so anyone awaiting it keeps waiting until something else
 * completes it.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemCodeResponse
import kotlinx.coroutines.CompletableDeferred
import app.weldebex.SuccessResult

internal class PromoRedeemResponseHandler(private val deferred: CompletableDeferred<in SuccessResult>) {
    fun handle(response: RedeemCodeResponse?) {
        response?.let {
            deferred.complete(SuccessResult(it))
        }
    }
}

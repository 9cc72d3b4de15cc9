/*
 * Completes a deferred with an ErrorResult built from the message alone; the code and extra
 * arguments are ignored.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import kotlinx.coroutines.CompletableDeferred
import app.weldebex.ErrorResult

internal class PromoRedeemErrorHandler(private val deferred: CompletableDeferred<in ErrorResult>) : Function3<Int, String, Int, Unit> {
    override fun invoke(code: Int, message: String, extra: Int) {
        // If the deferred has already completed, complete returns false and this result is
        // dropped.
        deferred.complete(ErrorResult(message))
    }
}

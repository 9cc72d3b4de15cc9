/*
 * Turns the view model's callback-based collect into a suspending call that returns the promo
 * redemption result.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.weldebex.PromoRedeemResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Redeem promo code and return the result.
 */
internal suspend fun WeldeBexViewModel.redeemPromoCodeSuspend(promoCode: String, planId: String): PromoRedeemResult {
    val deferred = CompletableDeferred<PromoRedeemResult>()
    collect(
        dataFlow = redeemPromoCodeUseCase.execute(promoCode, planId),
        onSuccess = PromoRedeemResponseHandler(deferred)::handle,
        onError = PromoRedeemErrorHandler(deferred),
        showLoading = false
    )
    // Suspends until one of the two handlers completes the deferred.
    return deferred.await()
}

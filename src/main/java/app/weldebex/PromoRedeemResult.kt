package app.weldebex

/**
 * The outcome of a promo code redemption: SuccessResult or ErrorResult.
 */
abstract class PromoRedeemResult

package com.miveza.esimcarrierapp.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must handle absent values.
 */
@Parcelize
data class AffiliationModel(
    @ef.b_2("category")
    val category: Int?,
    @ef.b_2("affiliate_id")
    val affiliateID: String?,
    @ef.b_2("amount")
    val amount: Double?,
    @ef.b_2("discount_rate")
    val discountRate: Double?,
    @ef.b_2("image_url")
    val imageUrl: String?,
    @ef.b_2("promo_code")
    val promoCode: String?,
    @ef.b_2("draft")
    val draft: Boolean?
) : Parcelable {

    /**
     * Maps category codes 1 to 5. Null or any other code, such as 0 or 6, gives NONE.
     */
    fun getAffiliationCategory(): AffiliationCategory = when (category) {
        1 -> AffiliationCategory.DISCOUNT
        2 -> AffiliationCategory.AMOUNT
        3 -> AffiliationCategory.ENTER_DRAW
        4 -> AffiliationCategory.REDEEMED_AMOUNT
        5 -> AffiliationCategory.REDEEMED
        else -> AffiliationCategory.NONE
    }

}

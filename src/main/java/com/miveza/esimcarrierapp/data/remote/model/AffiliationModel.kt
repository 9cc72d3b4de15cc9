/*
 * Describes an affiliation offer read from JSON through the SerializedName keys, and is Parcelable
 * so it can be passed between Android components. Every field may be null; getAffiliationCategory
 * turns the numeric category into an AffiliationCategory.
 */
package com.miveza.esimcarrierapp.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliationModel(
    @SerializedName("category")
    val category: Int?,
    @SerializedName("affiliate_id")
    val affiliateID: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("discount_rate")
    val discountRate: Double?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("promo_code")
    val promoCode: String?,
    @SerializedName("draft")
    val draft: Boolean?
) : Parcelable {

    /**
     * Codes 1 to 5 map to named categories; null or any other number, such as 0 or 6, gives NONE.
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

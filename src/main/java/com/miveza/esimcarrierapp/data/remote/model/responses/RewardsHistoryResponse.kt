/*
 * Represents one reward history record from JSON and turns it into display data. formatted returns
 * a copy whose purchase and referral dates are rewritten from the microsecond date-time pattern to
 * a slash-separated date. toUnifiedItem maps the record onto a reward-typed UnifiedHistoryItem
 * using the fields as they stand, so call formatted first when the item should carry the
 * reformatted dates.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.miveza.esimcarrierapp.utils.DateFormat
import dateutils.reformatDate
import com.google.gson.annotations.SerializedName

data class RewardsHistoryResponse(
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("from_user_email") val fromUserEmail: String?,
    @SerializedName("is_deleted") val isDeleted: Boolean?,
    @SerializedName("order_number") val orderNumber: String?,
    @SerializedName("purchase_date") val purchaseDate: String?,
    @SerializedName("referral_date") val referralDate: String?,
    @SerializedName("rewarded_amount") val rewardedAmount: Float?,
    @SerializedName("to_user_email") val toUserEmail: String?
) {
    fun formatted(): RewardsHistoryResponse {
        return copy(
            purchaseDate = reformatDate(
                purchaseDate ?: "",
                DateFormat.DATE_TIME_MICROSECONDS,
                DateFormat.SIMPLE_DATE_SLASH
            ),
            referralDate = reformatDate(
                referralDate ?: "",
                DateFormat.DATE_TIME_MICROSECONDS,
                DateFormat.SIMPLE_DATE_SLASH
            )
        )
    }

    fun toUnifiedItem(): UnifiedHistoryItem {
        // The arguments are positional, so their order must match UnifiedHistoryItem's
        // constructor; a missing amount becomes 0.0.
        return UnifiedHistoryItem(
            purchaseDate ?: "",
            HistoryType.REWARD,
            rewardedAmount?.toDouble() ?: 0.0,
            null,
            null,
            null,
            null,
            currencyCode,
            orderNumber,
            toUserEmail,
            fromUserEmail,
            isDeleted,
            referralDate
        )
    }
}

package com.miveza.esimcarrierapp.data.remote.model.responses

import com.miveza.esimcarrierapp.utils.DateFormat
import dateutils.reformatDate
import ef.b_2

data class RewardsHistoryResponse(
    @b_2("currency_code") val currencyCode: String?,
    @b_2("from_user_email") val fromUserEmail: String?,
    @b_2("is_deleted") val isDeleted: Boolean?,
    @b_2("order_number") val orderNumber: String?,
    @b_2("purchase_date") val purchaseDate: String?,
    @b_2("referral_date") val referralDate: String?,
    @b_2("rewarded_amount") val rewardedAmount: Float?,
    @b_2("to_user_email") val toUserEmail: String?
) {
    /**
     * Returns a copy; null dates are passed as "". The output is no longer DATE_TIME_MICROSECONDS,
     * so calling formatted() twice reparses with the wrong pattern.
     */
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

    /**
     * Arguments are positional and must follow UnifiedHistoryItem's constructor order. A missing
     * amount becomes 0.0. Dates pass through as stored, raw or formatted.
     */
    fun toUnifiedItem(): UnifiedHistoryItem {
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

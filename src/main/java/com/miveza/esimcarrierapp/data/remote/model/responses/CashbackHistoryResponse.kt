/*
 * Holds one cashback history record, read by Gson from the JSON keys given in SerializedName.
 * formatted returns a copy whose purchaseDate is converted from DateFormat.DATE_TIME_FORMAT to
 * SIMPLE_DATE_SLASH. toUnifiedItem maps a record to a UnifiedHistoryItem of type CASHBACK and
 * passes purchaseDate unchanged, so call formatted first for the slash date.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.utils.DateFormat
import dateutils.reformatDate
import com.google.gson.annotations.SerializedName

data class CashbackHistoryResponse(
    @SerializedName("bundle_code") val bundleCode: String,
    @SerializedName("bundle_marketing_name") val bundleMarketingName: String,
    @SerializedName("bundle_name") val bundleName: String,
    @SerializedName("cashback_percentage") val cashbackPercentage: Int,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("order_number") val orderNumber: String,
    @SerializedName("purchase_date") val purchaseDate: String,
    @SerializedName("rewarded_amount") val rewardedAmount: Double,
    @SerializedName("user_email") val userEmail: String,
) {
    fun formatted(): CashbackHistoryResponse {
        // copy leaves this record untouched; only purchaseDate differs in the result.
        return this.copy(
            purchaseDate = this.purchaseDate.reformatDate(
                DateFormat.DATE_TIME_FORMAT,
                DateFormat.SIMPLE_DATE_SLASH
            )
        )
    }

    fun toUnifiedItem(): UnifiedHistoryItem {
        // Arguments are positional, so their order must match UnifiedHistoryItem's constructor,
        // and the last three are null. The label fills cashback_format with cashbackPercentage and
        // throws if EsimApp.appContext is null.
        return UnifiedHistoryItem(
            this.purchaseDate,
            HistoryType.CASHBACK,
            rewardedAmount,
            bundleCode,
            bundleMarketingName,
            bundleName,
            EsimApp.appContext!!.getString(R.string.cashback_format).format(cashbackPercentage),
            currencyCode,
            orderNumber,
            userEmail,
            null,
            null,
            null
        )
    }
}

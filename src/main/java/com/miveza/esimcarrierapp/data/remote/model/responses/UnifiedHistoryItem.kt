/*
 * Plain Kotlin model with no Gson annotations that gives history entries of different kinds one
 * shape, tagged by a HistoryType.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

/**
 * Only date, type and amount are required, and every other field may be null.
 */
data class UnifiedHistoryItem(
    val date: String,
    val type: HistoryType,
    val amount: Double,

    val bundleCode: String?,
    val bundleMarketingName: String?,
    val bundleName: String?,
    val cashbackPercentage: String?,
    val currencyCode: String?,
    val orderNumber: String?,
    val userEmail: String?,
    val fromUserEmail: String?,
    val isDeleted: Boolean?,
    val referralDate: String?
)

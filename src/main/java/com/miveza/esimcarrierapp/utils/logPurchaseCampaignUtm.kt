/*
 * Suspends until the preferences store's UTM flow first emits, then returns that UtmEvent.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Gives null if that flow completes without emitting anything.
 */
suspend fun AnalyticsUtils.logPurchaseCampaignUtm(): UtmEvent? = (store as PrefsStoreRepository).getUtm().firstOrNull()

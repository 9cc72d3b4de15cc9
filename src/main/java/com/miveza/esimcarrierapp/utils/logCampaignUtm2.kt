/*
 * Suspends until the preferences store's UTM flow first emits, then returns that UtmEvent.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fails with ClassCastException unless store is a PrefsStoreRepository.
 */
suspend fun AnalyticsUtils.logCampaignUtm2(): UtmEvent? = (store as PrefsStoreRepository).getUtm().firstOrNull()

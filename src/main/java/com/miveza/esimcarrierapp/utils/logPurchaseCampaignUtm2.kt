/*
 * Returns the first UtmEvent emitted by the preferences store's UTM flow.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fails with ClassCastException unless store is a PrefsStoreRepository; gives null on an empty
 * flow.
 */
suspend fun AnalyticsUtils.logPurchaseCampaignUtm2(): UtmEvent? = (store as PrefsStoreRepository).getUtm().firstOrNull()

/*
 * Returns the first UtmEvent emitted by the preferences store's UTM flow.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Gives null if that flow completes without emitting anything.
 */
suspend fun AnalyticsUtils.logCampaignUtm(): UtmEvent? = (store as PrefsStoreRepository).getUtm().firstOrNull()

/*
 * Suspends until the preferences store's user-data flow first emits, then returns that user's
 * email.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fails with ClassCastException unless store is a PrefsStoreRepository; otherwise falls back to an
 * empty string.
 */
suspend fun AnalyticsUtils.logCampaignUserEmail(): String = (store as PrefsStoreRepository).getUserData().firstOrNull()?.email ?: ""

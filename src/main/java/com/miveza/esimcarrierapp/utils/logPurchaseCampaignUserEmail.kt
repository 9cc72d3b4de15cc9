/*
 * Returns the email from the preferences store's first user-data emission.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Gives an empty string when no user data arrives before completion or the email is null.
 */
suspend fun AnalyticsUtils.logPurchaseCampaignUserEmail(): String = (store as PrefsStoreRepository).getUserData().firstOrNull()?.email ?: ""

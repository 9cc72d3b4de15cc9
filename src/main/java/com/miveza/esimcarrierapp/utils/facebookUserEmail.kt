/*
 * Suspends until the preferences store's user-data flow first emits, then returns that user's
 * email.
 */
package com.miveza.esimcarrierapp.utils

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Gives an empty string if the flow completes without emitting or the email is null.
 */
suspend fun AnalyticsUtils.facebookUserEmail(): String = (store as PrefsStoreRepository).getUserData().firstOrNull()?.email ?: ""

/*
 * An IOException becomes a single empty Preferences emission, and every other throwable is
 * rethrown so real faults stay visible.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchShowRewardIoError(throwable: Throwable) {
    if (throwable is IOException) {
        // On this empty value every key lookup returns null downstream.
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

/*
 * Replaces an IOException in a Preferences flow with a single empty Preferences emission.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleFcmTokenError(exception: Throwable) {
    // Only IOException is absorbed; cancellation and every other failure go on to the collector.
    if (exception is IOException) {
        emit(value = emptyPreferences())
    } else throw exception
}

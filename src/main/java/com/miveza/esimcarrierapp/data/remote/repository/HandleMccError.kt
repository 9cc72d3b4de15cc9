/*
 * Emits empty Preferences when a Preferences flow fails with IOException, and rethrows other
 * errors.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleMccError(exception: Throwable) {
    if (exception is IOException) {
        // Emitting here needs a live collector.
        emit(value = emptyPreferences())
    } else throw exception
}

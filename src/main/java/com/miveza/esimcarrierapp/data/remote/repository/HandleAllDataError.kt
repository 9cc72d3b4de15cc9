package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles IOExceptions from Preferences DataStore reads by emitting
 * empty preferences; any other error is rethrown.
 */
internal suspend fun FlowCollector<Preferences>.handleAllDataError(exception: Throwable) {
    if (exception is IOException) {
        // Every key lookup on the emitted empty preferences returns null, as if nothing was ever
        // stored.
        emit(value = emptyPreferences())
    } else throw exception
}

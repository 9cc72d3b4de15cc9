/*
 * Absorbs only IOException from a Preferences flow, replacing it with one empty Preferences so
 * collection continues without stored values.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchShowUserCountryIoError(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        // Non-IO failures propagate as they are.
        throw throwable
    }
}

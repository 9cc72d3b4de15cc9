/*
 * Recovers a Preferences flow from IOException by emitting one emptyPreferences value, leaving
 * readers to fall back on defaults.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchShowReferAndEarnIoError(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        // Other throwables, cancellation included, end the flow.
        throw throwable
    }
}

/*
 * Recovers a Preferences flow from an IOException by emitting empty preferences.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleLanguageVersionError(exception: Throwable) {
    if (exception is IOException) {
        // After the catch, the upstream is done, so this is the last value collected.
        emit(value = emptyPreferences())
    } else throw exception
}

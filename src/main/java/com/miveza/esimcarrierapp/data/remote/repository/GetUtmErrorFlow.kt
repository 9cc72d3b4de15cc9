/*
 * On IOException emits emptyPreferences so readers get defaults, and any other throwable is
 * rethrown to the caller.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchUtmIoError(throwable: Throwable) {
    if (throwable is IOException) {
        // Lookups on this empty value return null.
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

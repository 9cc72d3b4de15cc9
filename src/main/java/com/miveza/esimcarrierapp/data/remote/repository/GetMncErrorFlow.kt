/*
 * Turns a read failure into a default: an IOException emits one empty Preferences, so collectors
 * see no stored keys.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchMncIoError(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        // Non-IO errors propagate unchanged.
        throw throwable
    }
}

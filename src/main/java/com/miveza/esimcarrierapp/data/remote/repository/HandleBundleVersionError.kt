/*
 * Turns an IOException from a Preferences flow into one empty Preferences value; the receiver and
 * parameter match the handler shape that Flow.catch takes.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleBundleVersionError(exception: Throwable) {
    if (exception is IOException) {
        emit(value = emptyPreferences())
    } else throw exception
}

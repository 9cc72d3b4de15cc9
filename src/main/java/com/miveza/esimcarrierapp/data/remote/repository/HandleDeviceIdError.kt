/*
 * Lets a Preferences flow end normally after an IOException by emitting empty preferences.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleDeviceIdError(exception: Throwable) {
    if (exception is IOException) {
        // Any key read from this empty value gives null.
        emit(value = emptyPreferences())
    } else throw exception
}

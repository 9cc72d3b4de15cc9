/*
 * Keeps a Preferences flow alive after an IOException by emitting empty preferences once, so
 * collectors see absent keys instead of an error.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleCompatibilityDialogShownError(exception: Throwable) {
    if (exception is IOException) {
        emit(value = emptyPreferences())
    } else throw exception
}

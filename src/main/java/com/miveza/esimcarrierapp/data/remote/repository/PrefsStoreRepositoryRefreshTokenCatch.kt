/*
 * Recovery handler for a failing preferences read on the refresh-token path.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitEmptyOnRefreshIoError(
    collector: FlowCollector<Preferences>,
    exception: Throwable,
) {
    // An IOException becomes an empty Preferences, so the token reads as absent. Any other error
    // is rethrown to the collector's caller.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}

/*
 * Shaped like a Flow catch handler: on IOException it emits empty Preferences instead of failing,
 * and anything else is rethrown.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchReferralIdIoError(throwable: Throwable) {
    // Only IOException counts as recoverable.
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

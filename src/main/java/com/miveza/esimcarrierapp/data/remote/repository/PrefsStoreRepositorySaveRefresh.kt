/*
 * Stores the refresh token inside a preferences edit, overwriting any value already held.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeRefreshToken(preferences: MutablePreferences, refreshToken: String) {
    preferences[PreferenceKeys.refreshTokenKey] = refreshToken
}

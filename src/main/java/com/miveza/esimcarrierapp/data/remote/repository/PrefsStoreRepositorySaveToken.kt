/*
 * Stores the access token inside a preferences edit, overwriting any value already held.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeToken(preferences: MutablePreferences, token: String) {
    preferences[PreferenceKeys.tokenKey] = token
}

/*
 * Stores the user info, already serialized to JSON text, inside a preferences edit.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeUserInfo(preferences: MutablePreferences, userInfoJson: String) {
    preferences[PreferenceKeys.userInfo] = userInfoJson
}

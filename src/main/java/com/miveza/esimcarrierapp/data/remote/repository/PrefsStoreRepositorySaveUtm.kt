/*
 * Stores the campaign UTM string inside a preferences edit, replacing earlier values.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeUtm(preferences: MutablePreferences, utm: String) {
    preferences[PreferenceKeys.campaignUtm] = utm
}

/*
 * Stores the bundle version as an Int preference inside an edit.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeBundleVersion(preferences: MutablePreferences, version: Int) {
    // This key survives removeAllUserPreferences, which does not remove it.
    preferences[PreferenceKeys.bundleVersion] = version
}

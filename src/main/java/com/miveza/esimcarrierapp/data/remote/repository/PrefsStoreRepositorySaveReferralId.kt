/*
 * Stores the referral id inside a preferences edit, replacing any earlier value.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

internal fun writeReferralId(preferences: MutablePreferences, referralId: String) {
    preferences[PreferenceKeys.referralId] = referralId
}

/*
 * Saves an affiliation model as JSON text under the affiliate model key.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import app.flow.PreferenceKeys

internal fun writeAffiliationModel(
    preferences: MutablePreferences,
    repository: PrefsStoreRepository,
    affiliationModel: AffiliationModel,
) {
    // The model is serialized with the repository's Gson instance, so reading it back needs the
    // same type.
    preferences[PreferenceKeys.affiliateModel] = repository.gson.toJson(affiliationModel)
}

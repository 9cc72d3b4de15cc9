/*
 * Declares a Preferences DataStore named user_prefs_store as an extension property on Context,
 * usable only inside this class.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class DataStoreManager {

    // Preferences DataStore delegated on the context
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs_store")
}

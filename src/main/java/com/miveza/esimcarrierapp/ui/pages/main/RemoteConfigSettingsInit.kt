/*
 * Sets the remote config minimum fetch interval to zero seconds, so every fetch treats cached
 * values as stale.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.minimumFetchIntervalInSeconds = 0L
    }
}

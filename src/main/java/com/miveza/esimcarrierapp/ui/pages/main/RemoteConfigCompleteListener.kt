/*
 * Runs when a Remote Config fetch completes. On success it reads the refer-and-earn and cashback
 * flags and amounts, plus the minimum-version and force-update keys. When a forced update is
 * required, it queues an update check on the activity's appUpdateInfoTask. It then stores the
 * feature values through the view model's preference store.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.launch

// The callback to implement when the ConfigFetch for Remote Config params is complete.
class RemoteConfigCompleteListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val activity: MainActivity
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // On failure nothing is read or stored, so the preferences keep their earlier values.
        if (task.isSuccessful) {
            Log.d("remoteConfig", "Config params updated: ${task.result}")
            val rnrAmount = remoteConfig.getString("ReferAndEarn_Amount")
            val referAndEarnAndroidFeature = remoteConfig.getBoolean("ReferAndEarn_AndroidFeature")
            val cashBackAmount = remoteConfig.getString("CashBack_Amount")
            val cashBackAndroidFeature = remoteConfig.getBoolean("CashBack_AndroidFeature")
            val currentAppVersion = remoteConfig.getLong("androidMinimumVersionCode")
            val forceUpdateAndroidApp = remoteConfig.getBoolean("androidShouldForceUpdate")
            // the update check runs when the required minimum version code is above 216
            if (216L < currentAppVersion && forceUpdateAndroidApp) {
                // Both conditions must hold. A minimum of 217 with the flag true registers the
                // listener, while 216, or a false flag, skips it. The callback runs on the main
                // thread once the task succeeds.
                activity.appUpdateInfoTask.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    OnSuccessListener(
                        CheckForUpdatesCallback(
                            activity
                        )
                    )
                )
            }
            Log.d("remoteConfig", "ReferAndEarn_Amount: $rnrAmount")
            Log.d("remoteConfig", "referAndEarn_AndroidFeature: $referAndEarnAndroidFeature")

            // The writes run in the view model's scope. The cast throws a ClassCastException if
            // prefStore is any other type.
            activity.mainViewModel.viewModelScope.launch {
                (activity.mainViewModel.prefStore as PrefsStoreRepository).apply {
                    setShowReferAndEarn(value = referAndEarnAndroidFeature)
                    setReferAndEarnAmount(value = rnrAmount)
                    setShowReward(value = cashBackAndroidFeature)
                    setRewardAmount(value = cashBackAmount)
                }
            }
        }
    }
}

/*
 * Each DataStore Preferences snapshot becomes the one value a caller watches. caseIndex is fixed
 * at construction and picks the key to read and the default used when that key is absent, and the
 * result goes to downstream within the same emit call. Strings default to the empty string, flags
 * to false and version numbers to 0. One case builds a name-to-value list of all keys, and one
 * parses the stored user info.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's own kinds (0 to 19: one preference each) of [SwitchingFlowCollector], whose other kinds map
 * library state: maps each upstream value according to [caseIndex] and forwards the result to [downstream].
 */
class PreferenceFlowCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts the upstream value to Preferences, so any other value type fails with
     * ClassCastException. A caseIndex outside 0 to 19 matches no branch, and the value is not
     * forwarded.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A check that never ran reads as false until the flag is first stored.
            0 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.didDeviceCompatibilityCheckRun] ?: false
            )

            1 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.userOpenedApp] ?: false
            )

            // An unset affiliate id becomes "", never null.
            2 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.affiliateId] as String?).orEmpty()
            )

            // The result is pairs of key name and value in a fixed order. A missing string entry
            // shows as "NULL". The flag and language entries go through toString instead, so a
            // missing one shows as lowercase "null" and a set flag shows as "true" or "false".
            3 -> downstream.emit(
                (value as Preferences).run {
                    listOf(
                        PreferenceKeys.tokenKey.name to (get(PreferenceKeys.tokenKey) ?: "NULL"),
                        PreferenceKeys.fcmTokenKey.name to (get(PreferenceKeys.fcmTokenKey) ?: "NULL"),
                        PreferenceKeys.refreshTokenKey.name to (get(PreferenceKeys.refreshTokenKey) ?: "NULL"),
                        PreferenceKeys.deviceId.name to (get(PreferenceKeys.deviceId) ?: "NULL"),
                        PreferenceKeys.mnc.name to (get(PreferenceKeys.mnc) ?: "NULL"),
                        PreferenceKeys.mcc.name to (get(PreferenceKeys.mcc) ?: "NULL"),
                        PreferenceKeys.userCountry.name to (get(PreferenceKeys.userCountry) ?: "NULL"),
                        PreferenceKeys.userInfo.name to (get(PreferenceKeys.userInfo) ?: "NULL"),
                        PreferenceKeys.referAndEarnAmount.name to (get(PreferenceKeys.referAndEarnAmount)
                            ?: "NULL"),
                        PreferenceKeys.rewardAmount.name to (get(PreferenceKeys.rewardAmount) ?: "NULL"),
                        PreferenceKeys.campaignUtm.name to (get(PreferenceKeys.campaignUtm) ?: "NULL"),
                        PreferenceKeys.affiliateId.name to (get(PreferenceKeys.affiliateId) ?: "NULL"),
                        PreferenceKeys.referralId.name to (get(PreferenceKeys.referralId) ?: "NULL"),
                        PreferenceKeys.isLoggedIn.name to get(PreferenceKeys.isLoggedIn).toString(),
                        PreferenceKeys.language.name to get(PreferenceKeys.language).toString(),
                        PreferenceKeys.notificationsPassed.name to get(PreferenceKeys.notificationsPassed).toString(),
                        PreferenceKeys.userOpenedApp.name to get(PreferenceKeys.userOpenedApp).toString(),
                        PreferenceKeys.compatibilityDialogShown.name to get(PreferenceKeys.compatibilityDialogShown).toString(),
                        PreferenceKeys.didDeviceCompatibilityCheckRun.name to get(PreferenceKeys.didDeviceCompatibilityCheckRun).toString(),
                        PreferenceKeys.showReward.name to get(PreferenceKeys.showReward).toString(),
                        PreferenceKeys.showReferAndEarn.name to get(PreferenceKeys.showReferAndEarn).toString(),
                    )
                }
            )

            // A version number that was never stored reads as 0; case 8 does the same for the
            // language version.
            4 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.bundleVersion] ?: 0
            )

            5 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.compatibilityDialogShown] ?: false
            )

            6 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.deviceId] as String?).orEmpty()
            )

            7 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.fcmTokenKey] as String?).orEmpty()
            )

            8 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.languageVersion] ?: 0
            )

            9 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.mcc] as String?).orEmpty()
            )

            10 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.mnc] as String?).orEmpty()
            )

            11 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.referralId] as String?).orEmpty()
            )

            12 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.showReferAndEarn] ?: false
            )

            13 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.showReward] ?: false
            )

            14 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.userCountry] as String?).orEmpty()
            )

            // An absent user info becomes "", which Gson parses to null, so downstream can receive
            // null here. Stored text that is not valid JSON for UserInfoResponse makes fromJson
            // throw JsonSyntaxException out of emit.
            15 -> downstream.emit(
                com.google.gson.Gson().fromJson(
                    ((value as Preferences)[PreferenceKeys.userInfo] as String?).orEmpty(),
                    UserInfoResponse::class.java
                )
            )

            16 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.campaignUtm] as String?).orEmpty()
            )

            // With no stored flag, the user counts as logged out and false is emitted.
            17 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.isLoggedIn] ?: false
            )

            18 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.refreshTokenKey] as String?).orEmpty()
            )

            // A missing token emits "". Case 18 does the same for the refresh token, while case 3
            // shows both as "NULL".
            19 -> downstream.emit(
                ((value as Preferences)[PreferenceKeys.tokenKey] as String?).orEmpty()
            )
        }
    }
}

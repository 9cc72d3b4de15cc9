/*
 * Clears the signed-in user's stored state from a DataStore preferences edit by removing the
 * session, token, location, notification, referral, reward, campaign and affiliate keys; removing
 * a key that is absent changes nothing.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.flow.PreferenceKeys

/**
 * The caller supplies the preferences of an edit block. PreferenceKeys.bundleVersion is not in
 * this list, so it survives this clearing.
 */
internal fun removeAllUserPreferences(preferences: MutablePreferences) {
    preferences.remove(PreferenceKeys.userInfo)
    preferences.remove(PreferenceKeys.fcmTokenKey)
    preferences.remove(PreferenceKeys.tokenKey)
    preferences.remove(PreferenceKeys.refreshTokenKey)
    preferences.remove(PreferenceKeys.isLoggedIn)
    preferences.remove(PreferenceKeys.mnc)
    preferences.remove(PreferenceKeys.mcc)
    preferences.remove(PreferenceKeys.notificationsPassed)
    preferences.remove(PreferenceKeys.userCountry)
    preferences.remove(PreferenceKeys.showReferAndEarn)
    preferences.remove(PreferenceKeys.referAndEarnAmount)
    preferences.remove(PreferenceKeys.showReward)
    preferences.remove(PreferenceKeys.rewardAmount)
    preferences.remove(PreferenceKeys.referralId)
    preferences.remove(PreferenceKeys.campaignUtm)
    preferences.remove(PreferenceKeys.affiliateId)
    preferences.remove(PreferenceKeys.affiliateModel)
}

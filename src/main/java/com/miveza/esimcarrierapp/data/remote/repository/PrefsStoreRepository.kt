/*
 * Keeps the session values, device values and cached server data in the Preferences DataStore,
 * behind the PrefsStore interface. Most getters build a Flow from dataStore.data through read,
 * which attaches that key's own error handler and maps each Preferences snapshot to one value, so
 * collectors see a new value after each edit. Setters suspend in dataStore.edit, and objects are
 * stored as Gson JSON strings. invalidateAllData is the one method that also reaches the eSIM
 * database, through the ESimDao.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.esim.data.ESimDao
import app.flow.IndexedFlow
import app.flow.PreferenceKeys
import com.google.gson.Gson
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.utils.UtmEvent
import datastore.DataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import repository.PrefsStore

// One DataStore ("user_prefs_store") per process, whatever the number of repositories.
private val dataStoreManager = DataStoreManager()

/**
 * PrefsStore on the Preferences DataStore; the keys are in PreferenceKeys. A read that fails with
 * an IOException sees empty preferences, so every value falls back to false, 0 or "".
 */
class PrefsStoreRepository(context: Context, private val eSimDao: ESimDao) : PrefsStore {

    // One Gson instance serves both objects stored as JSON, user info and the affiliation model.
    val gson = Gson()

    // Looked up once, when the repository is built, through the file-level manager that every
    // instance shares.
    private val dataStore: DataStore<Preferences> = with(dataStoreManager) { context.dataStore }

    // catch sits before map, so it handles only failures in reading the store. An exception thrown
    // by map, such as Gson rejecting malformed JSON in getUserData, is not caught here and reaches
    // the collector.
    private fun <T> read(handle: suspend kotlinx.coroutines.flow.FlowCollector<Preferences>.(Throwable) -> Unit, map: (Preferences) -> T): Flow<T> =
        dataStore.data.catch { handle(it) }.map(map)

    // A missing key reads as "". The key must have been written as a String, or the cast throws
    // ClassCastException.
    private fun Preferences.string(key: Preferences.Key<*>) = (this[key] as String?).orEmpty()

    // A missing key reads as false.
    private fun Preferences.flag(key: Preferences.Key<*>) = (this[key] as Boolean?) ?: false

    // Like each getter here, this builds a fresh cold flow on each call, so nothing reads the
    // store until the flow is collected.
    override fun isLoggedIn() = read({ emitEmptyOnLoggedInIoError(this, it) }) { it.flag(PreferenceKeys.isLoggedIn) }

    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        // edit runs as one atomic read-modify-write and suspends until the change is persisted,
        // after which every open read flow emits the new value.
        dataStore.edit { it[PreferenceKeys.isLoggedIn] = isLoggedIn }
    }

    override fun getToken() = read({ handleAllDataError(it) }) { it.string(PreferenceKeys.tokenKey) }

    override suspend fun saveToken(token: String) {
        dataStore.edit { writeToken(it, token) }
    }

    override fun refreshToken() = read({ emitEmptyOnRefreshIoError(this, it) }) { it.string(PreferenceKeys.refreshTokenKey) }

    override suspend fun saveRefresh(refreshToken: String) {
        dataStore.edit { writeRefreshToken(it, refreshToken) }
    }

    override fun getDeviceId() = read({ handleDeviceIdError(it) }) { it.string(PreferenceKeys.deviceId) }

    override suspend fun setDeviceId(deviceId: String) {
        dataStore.edit { it[PreferenceKeys.deviceId] = deviceId }
    }

    override fun getFCMToken() = read({ handleFcmTokenError(it) }) { it.string(PreferenceKeys.fcmTokenKey) }

    override suspend fun setFCMToken(token: String) {
        dataStore.edit { it[PreferenceKeys.fcmTokenKey] = token }
    }

    override fun getMNC() = read({ catchMncIoError(it) }) { it.string(PreferenceKeys.mnc) }

    override suspend fun setMNC(mnc: String) {
        dataStore.edit { it[PreferenceKeys.mnc] = mnc }
    }

    override fun getMCC() = read({ handleMccError(it) }) { it.string(PreferenceKeys.mcc) }

    override suspend fun setMCC(mcc: String) {
        dataStore.edit { it[PreferenceKeys.mcc] = mcc }
    }

    override fun getShowUserCountry() = read({ catchShowUserCountryIoError(it) }) { it.string(PreferenceKeys.userCountry) }

    override suspend fun setShowUserCountry(country: String) {
        dataStore.edit { it[PreferenceKeys.userCountry] = country }
    }

    // Nothing stored parses to null.
    override fun getUserData() = read({ catchUserDataIoError(it) }) {
        // Parsing runs on every emission, so an edit to any key parses the stored JSON again.
        gson.fromJson(it.string(PreferenceKeys.userInfo), UserInfoResponse::class.java)
    }

    override suspend fun saveUserData(userInfo: UserInfoResponse) {
        // The whole object is serialised to one JSON string, which replaces the previous one in
        // full.
        dataStore.edit { writeUserInfo(it, gson.toJson(userInfo)) }
    }

    // A version that was never stored reads as 0; getLanguageVersion falls back the same way.
    override fun getBundleVersion() = read({ handleBundleVersionError(it) }) { (it[PreferenceKeys.bundleVersion] as Int?) ?: 0 }

    override suspend fun setBundleVersion(version: Int) {
        dataStore.edit { writeBundleVersion(it, version) }
    }

    override fun getLanguageVersion() = read({ handleLanguageVersionError(it) }) { (it[PreferenceKeys.languageVersion] as Int?) ?: 0 }

    override suspend fun setLanguageVersion(version: Int) {
        dataStore.edit { it[PreferenceKeys.languageVersion] = version }
    }

    override fun getDidRunDeviceCompatibilityCheck() = read({ handleAllDataError(it) }) { it.flag(PreferenceKeys.didDeviceCompatibilityCheckRun) }

    // Writes only true; no setter here writes false to this flag.
    override suspend fun setDeviceCompatibilityCheckRan() {
        dataStore.edit { it[PreferenceKeys.didDeviceCompatibilityCheckRun] = true }
    }

    override fun getDidUserOpenApp() = read({ handleAllDataError(it) }) { it.flag(PreferenceKeys.userOpenedApp) }

    override suspend fun setUserOpenedApp() {
        dataStore.edit { it[PreferenceKeys.userOpenedApp] = true }
    }

    override fun compatibilityDialogShown() = read({ handleCompatibilityDialogShownError(it) }) { it.flag(PreferenceKeys.compatibilityDialogShown) }

    override suspend fun setCompatibilityDialogShown() {
        dataStore.edit { it[PreferenceKeys.compatibilityDialogShown] = true }
    }

    override fun getShowReferAndEarn() = read({ catchShowReferAndEarnIoError(it) }) { it.flag(PreferenceKeys.showReferAndEarn) }

    override suspend fun setShowReferAndEarn(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.showReferAndEarn] = value }
    }

    override suspend fun setReferAndEarnAmount(value: String) {
        dataStore.edit { it[PreferenceKeys.referAndEarnAmount] = value }
    }

    override fun getShowReward() = read({ catchShowRewardIoError(it) }) { it.flag(PreferenceKeys.showReward) }

    override suspend fun setShowReward(value: Boolean) {
        dataStore.edit { it[PreferenceKeys.showReward] = value }
    }

    override suspend fun setRewardAmount(value: String) {
        dataStore.edit { it[PreferenceKeys.rewardAmount] = value }
    }

    // A missing model reads as "" and parses to null, the same way as getUserData.
    override fun getAffiliationModel() = read({ handleAllDataError(it) }) {
        gson.fromJson(it.string(PreferenceKeys.affiliateModel), AffiliationModel::class.java)
    }

    override suspend fun setAffiliationModel(affiliationModel: AffiliationModel) {
        dataStore.edit { writeAffiliationModel(it, this, affiliationModel) }
    }

    // A property, built once with the repository, where the get functions build a new flow on each
    // call.
    override val affiliateIdFlow: Flow<String> = read({ handleAllDataError(it) }) { it.string(PreferenceKeys.affiliateId) }

    override suspend fun updateAffiliateId(affiliateId: String) {
        dataStore.edit { writeAffiliateId(it, affiliateId) }
    }

    // The agent id of a dynamic link is the affiliate id.
    override suspend fun updateCachedFMCReferId(affiliateId: String) = updateAffiliateId(affiliateId)

    override fun getReferralId() = read({ catchReferralIdIoError(it) }) { it.string(PreferenceKeys.referralId) }

    override suspend fun saveReferralId(referralId: String) {
        dataStore.edit { writeReferralId(it, referralId) }
    }

    // Writes through the same path as saveReferralId.
    override suspend fun updateCachedReferId(referralId: String) = saveReferralId(referralId)

    // Null while no campaign is stored.
    override fun getUtm() = read({ catchUtmIoError(it) }) { it.string(PreferenceKeys.campaignUtm).takeIf { utm -> utm.isNotEmpty() }?.let(::UtmEvent) }

    // Saving "" also makes getUtm read null, because the reader drops an empty string.
    override suspend fun saveUtm(utm: String) {
        dataStore.edit { writeUtm(it, utm) }
    }

    /** The key/value rows of PreferenceFlowCollector's kind 3, through IndexedFlow. */
    @Suppress("UNCHECKED_CAST")
    override fun getAllData() =
        IndexedFlow(dataStore.data.catch { handleAllDataError(it) }, 3) as Flow<List<Pair<String, String>>>

    /**
     * Signs the user out of this device: the user's keys go and so do the stored eSIMs; device
     * keys and versions stay.
     */
    override suspend fun invalidateAllData() {
        // Preferences are cleared first; if edit throws, the two DAO calls do not run and the
        // stored eSIMs remain.
        dataStore.edit { removeAllUserPreferences(it) }
        eSimDao.clearPlans()
        eSimDao.deleteAllPlans()
    }
}

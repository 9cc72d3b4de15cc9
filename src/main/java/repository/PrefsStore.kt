/*
 * Declares the app's stored settings, mostly as a getter returning a Flow and a suspending setter
 * for the same value. It covers tokens, device and network codes, the user profile, version
 * counters, one-shot flags, referral and affiliate ids and UTM data. A few writers have no
 * matching reader here, and getAllData reports stored keys as name and value pairs.
 */
package repository

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.utils.UtmEvent
import kotlinx.coroutines.flow.Flow

/**
 * The user's stored preferences. Reads are flows over the store; writes suspend until stored.
 */
interface PrefsStore {
    fun isLoggedIn(): Flow<Boolean>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
    fun getToken(): Flow<String>
    suspend fun saveToken(token: String)
    /**
     * Not the same as AuthRepository.refreshToken, which is a suspending network call; this one is
     * a Flow of the stored string, and saveRefresh writes it.
     */
    fun refreshToken(): Flow<String>
    suspend fun saveRefresh(refreshToken: String)
    fun getDeviceId(): Flow<String>
    suspend fun setDeviceId(deviceId: String)
    fun getFCMToken(): Flow<String>
    suspend fun setFCMToken(token: String)
    fun getMNC(): Flow<String>
    suspend fun setMNC(mnc: String)
    fun getMCC(): Flow<String>
    suspend fun setMCC(mcc: String)
    fun getShowUserCountry(): Flow<String>
    suspend fun setShowUserCountry(country: String)
    /**
     * The Flow's element is nullable, so collectors must handle a null profile.
     */
    fun getUserData(): Flow<UserInfoResponse?>
    suspend fun saveUserData(userInfo: UserInfoResponse)
    fun getBundleVersion(): Flow<Int>
    suspend fun setBundleVersion(version: Int)
    fun getLanguageVersion(): Flow<Int>
    suspend fun setLanguageVersion(version: Int)
    /**
     * These three flags have setters that take no value, so through these setters a flag can only
     * be set, not cleared.
     */
    fun getDidRunDeviceCompatibilityCheck(): Flow<Boolean>
    suspend fun setDeviceCompatibilityCheckRan()
    fun getDidUserOpenApp(): Flow<Boolean>
    suspend fun setUserOpenedApp()
    fun compatibilityDialogShown(): Flow<Boolean>
    suspend fun setCompatibilityDialogShown()
    fun getShowReferAndEarn(): Flow<Boolean>
    suspend fun setShowReferAndEarn(value: Boolean)
    /**
     * Amounts are written as strings, and this interface declares no reader for them.
     */
    suspend fun setReferAndEarnAmount(value: String)
    fun getShowReward(): Flow<Boolean>
    suspend fun setShowReward(value: Boolean)
    suspend fun setRewardAmount(value: String)
    fun getAffiliationModel(): Flow<AffiliationModel?>
    suspend fun setAffiliationModel(affiliationModel: AffiliationModel)
    /**
     * The affiliate id is a Flow property rather than a getter function; updateAffiliateId and
     * updateCachedFMCReferId both take an affiliate id string.
     */
    val affiliateIdFlow: Flow<String>
    suspend fun updateAffiliateId(affiliateId: String)
    suspend fun updateCachedFMCReferId(affiliateId: String)
    fun getReferralId(): Flow<String>
    suspend fun saveReferralId(referralId: String)
    suspend fun updateCachedReferId(referralId: String)
    fun getUtm(): Flow<UtmEvent?>
    /**
     * saveUtm takes a raw string while getUtm emits a nullable UtmEvent, so the implementation
     * converts between them and collectors must handle null.
     */
    suspend fun saveUtm(utm: String)
    suspend fun invalidateAllData()
    /** Every stored key's name with its value, as the secret menu lists them. */
    fun getAllData(): Flow<List<Pair<String, String>>>
}

/*
 * Verifies a one-time code for an email and, on success, stores the returned session in the
 * preferences store. verifyOtp builds a request from the bound otp and email values plus the
 * stored referral id, MCC and MNC. It sends the request through the base class's collect. A
 * non-null result logs a campaign event, saves both tokens, marks the user logged in and then
 * submits the FCM token.
 */
package com.miveza.esimcarrierapp.ui.pages.registration.otp

import android.util.Log
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class OtpViewModel(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val saveFCMTokenUseCase: SaveFCMTokenUseCase,
    private val analyticsUtils: AnalyticsUtils
) : BaseFragmentViewModel() {

    val otp = MutableStateFlow("")
    val email = MutableStateFlow("")
    /**
     * Read once, on first use in verifyOtp, by blocking the calling thread until the store emits;
     * later changes to the stored MNC or MCC are not seen by this instance.
     */
    private val mnc by lazy { runBlocking { (prefStore as PrefsStoreRepository).getMNC().first() } }
    private val mcc by lazy { runBlocking { (prefStore as PrefsStoreRepository).getMCC().first() } }

    /**
     * Unlike mnc and mcc, this is re-read from the store on every access, and is null if the flow
     * completes without emitting.
     */
    private val referralId: String?
        get() = runBlocking { (prefStore as PrefsStoreRepository).getReferralId().firstOrNull() }

    /**
     * The outcome is only logged, so a failed upload does not undo or block the login.
     */
    private fun saveFCM() {
        collect(saveFCMTokenUseCase.execute(), onSuccess = { result ->
            Log.i("FCM", "FCM Token saved")
        }, onError = { _, _, _ ->
            Log.i("FCM", "FCM Token not saved")
        })
    }

    val affiliationModel: AffiliationModel?
        get() = runBlocking { (prefStore as PrefsStoreRepository).getAffiliationModel().firstOrNull() }

    fun verifyOtp(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val request = VerifyOtpRequest(
            email.value,
            otp.value,
            "YOUR_CLIENT_SECRET",
            "127.0.0.1",
            // An empty stored referral id is sent as null
            if (referralId?.isEmpty() == true) null else referralId,
            mcc,
            mnc
        )
        // onSuccess runs only for a non-null result; a null result calls neither callback.
        collect(verifyOtpUseCase.verifyOtp(request), onSuccess = {
            it?.let {
                analyticsUtils.logCampaignEvent("campaign_login")
                (prefStore as PrefsStoreRepository).apply {
                    // Null tokens are stored as empty strings; the logged-in flag is set only
                    // after both tokens are saved, and the FCM upload starts last.
                    saveRefresh(it.refreshToken.orEmpty())
                    saveToken(it.accessToken.orEmpty())
                    setIsLoggedIn(true)
                    saveFCM()
                }
                onSuccess()
            }
        }, onError = { _, message, _ ->
            onError(message)
        })
    }
}

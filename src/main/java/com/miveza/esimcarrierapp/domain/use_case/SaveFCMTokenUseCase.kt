/*
 * Reads the current FCM token once from PrefsStore and sends it to ProfileRepository.saveFcmToken,
 * returning the server's response.
 */
package com.miveza.esimcarrierapp.domain.use_case

import com.miveza.esimcarrierapp.data.remote.model.requests.FcmTokenRequest
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import repository.PrefsStore
import repository.ProfileRepository
import kotlinx.coroutines.flow.first
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

class SaveFCMTokenUseCase (
    private val profileRepository: ProfileRepository,
    private val prefsStore: PrefsStore
){

     suspend operator fun invoke(): BaseResponse<String?>{
        // first() takes a single value and stops collecting, so this call does not wait for later
        // token changes.
        val token = prefsStore.getFCMToken().first()
        return profileRepository.saveFcmToken(FcmTokenRequest(token))
    }

    fun execute() = ApiFlowWrapper().invoke(suspend { invoke() })
}

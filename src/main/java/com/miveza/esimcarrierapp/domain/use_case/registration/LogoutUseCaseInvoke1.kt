/*
 * Calls the logout endpoint and, only on a success status, wipes the locally stored user, login
 * flag and tokens.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import app.flow.ApiRepository
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository

/**
 * The declared BaseResponse<Any> type fixes what callers receive; also returns the response
 * unchanged after the reset.
 */
suspend operator fun LogoutUseCase.invoke(): BaseResponse<Any> =
    (this.profileRepository as ApiRepository).api.logout().also { response ->
        if (response.status == true) {
            val repository = prefsStore as PrefsStoreRepository
            repository.saveUserData(UserInfoResponse())
            repository.setIsLoggedIn(false)
            repository.saveToken("")
            repository.saveRefresh("")
            repository.setFCMToken("")
        }
    }

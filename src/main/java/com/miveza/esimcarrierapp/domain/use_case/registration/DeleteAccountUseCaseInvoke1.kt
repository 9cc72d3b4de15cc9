/*
 * Asks the API to delete a user and, only when the server reports success, resets the locally
 * stored session.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import app.flow.ApiRepository
import com.miveza.esimcarrierapp.data.remote.model.requests.DeleteUserRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository

/**
 * also hands the same response back to the caller whatever its status, after the local reset has
 * run.
 */
suspend operator fun DeleteAccountUseCase.invoke(userId: String) =
    (this.profileRepository as ApiRepository).api.deleteUser(DeleteUserRequest(userId)).also { response ->
        if (response.status == true) {
            // A status of false or null leaves stored data untouched. On success, the user data is
            // replaced with an empty object, the login flag is cleared, and both tokens and the
            // FCM token are set to empty strings.
            val profileRepository = prefsStore as PrefsStoreRepository
            profileRepository.saveUserData(UserInfoResponse())
            profileRepository.setIsLoggedIn(false)
            profileRepository.saveToken("")
            profileRepository.saveRefresh("")
            profileRepository.setFCMToken("")
        }
    }

/*
 * Saves access and refresh tokens to the preferences store and refreshes them through the API
 * using the stored refresh token.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import repository.AuthRepository
import repository.PrefsStore
import kotlinx.coroutines.flow.first

class TokenRepository(
    private val apiService: ApiService,
    private val tokenStorage: PrefsStore
) : AuthRepository {

    /**
     * Suspends until the store's refresh-token flow emits, then sends only that first value to the
     * API.
     */
    override suspend fun refreshToken() = apiService.refreshAccessToken(tokenStorage.refreshToken().first())

    override suspend fun saveAccessToken(accessToken: AccessToken) {
        tokenStorage.saveToken(accessToken.token)
        // A null refresh token is stored as an empty string.
        tokenStorage.saveRefresh(accessToken.refreshToken ?: "")
    }
}

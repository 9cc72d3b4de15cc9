package repository

import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.RefreshToken

/**
 * Token refresh for TokenAuthenticator; TokenRepository implements it on the plain client.
 */
interface AuthRepository {
    suspend fun refreshToken(): BaseResponse<RefreshToken>

    suspend fun saveAccessToken(accessToken: AccessToken)
}

package network

import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.domain.use_case.RefreshTokenUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the app's client: refreshes the tokens through RefreshTokenUseCase (which runs
 * on the plain client) and repeats the request once with the new access token.
 */
class TokenAuthenticator(private val refreshTokenUseCase: RefreshTokenUseCase) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already repeated once is not repeated again.
        if (response.priorResponse != null) return null
        val result = runBlocking { refreshTokenUseCase() }
        if (result !is Resource.Success) return null
        val accessToken = result.data?.data?.accessToken ?: return null
        return response.request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}

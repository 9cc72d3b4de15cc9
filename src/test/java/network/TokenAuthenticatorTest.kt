/*
 * Checks TokenAuthenticator with an OkHttp client against a local HTTP server that accepts a
 * single bearer token. A request with an expired token gets a 401, and the authenticator must
 * refresh once, save the new token pair and retry with the new access token. If the retry is
 * refused as well, no second refresh happens and the 401 reaches the caller.
 */
package network

import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.RefreshToken
import com.miveza.esimcarrierapp.domain.use_case.RefreshTokenUseCase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import repository.AuthRepository

class TokenAuthenticatorTest {
    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler adds to it on the server's thread while the test
     * reads it on its own thread.
     */
    private val authorizations = Collections.synchronizedList(mutableListOf<String?>())
    /**
     * The token the server accepts. A test may change it before calling.
     */
    private var acceptedToken = "fresh-access"

    // Refreshes hand out "fresh-access" and keep what is saved, as TokenRepository does with the store.
    private val authRepository = object : AuthRepository {
        // Counts refresh calls so the tests can check that exactly one happened.
        var refreshes = 0
        val saved = mutableListOf<AccessToken>()
        override suspend fun refreshToken(): BaseResponse<RefreshToken> {
            // Always returns the same pair. The saved AccessToken checked below holds the same two
            // values in the opposite order.
            refreshes++
            return BaseResponse(RefreshToken("fresh-refresh", "fresh-access"), null, null, 1, true, null, null)
        }

        override suspend fun saveAccessToken(accessToken: AccessToken) {
            saved += accessToken
        }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which call reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/user/info") { exchange ->
            val authorization = exchange.requestHeaders.getFirst("Authorization")
            authorizations += authorization
            val body = "{}".toByteArray()
            // Answers 200 only for the accepted token and 401 otherwise; the body is "{}" either
            // way.
            exchange.sendResponseHeaders(if (authorization == "Bearer $acceptedToken") 200 else 401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun call(): Int {
        // A new client for each call, with only the authenticator attached. OkHttp consults the
        // authenticator when a response is 401.
        val client = OkHttpClient.Builder().authenticator(TokenAuthenticator(RefreshTokenUseCase(authRepository))).build()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/user/info")
            .header("Authorization", "Bearer expired").build()
        // use closes the response after its code has been read.
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun a401IsRefreshedAndRetriedWithTheNewToken() {
        assertEquals(200, call())
        // Two requests: the original one with the expired token, then the retry with the refreshed
        // token.
        assertEquals(listOf("Bearer expired", "Bearer fresh-access"), authorizations)
        assertEquals(1, authRepository.refreshes)
        assertEquals(listOf(AccessToken("fresh-access", "fresh-refresh")), authRepository.saved)
    }

    @Test
    fun aSecond401IsNotRefreshedAgain() {
        acceptedToken = "never"
        // With the accepted token set to "never", the retry is refused too.
        assertEquals(401, call())
        // Only the original request and a single retry reach the server.
        assertEquals(2, authorizations.size)
        assertEquals(1, authRepository.refreshes)
    }
}

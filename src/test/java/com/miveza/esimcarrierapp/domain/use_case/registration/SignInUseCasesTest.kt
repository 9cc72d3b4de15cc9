/*
 * Drives LoginUseCase and VerifyOtpUseCase over a RegistrationRepository that Retrofit points at a
 * local StubServer. Login makes the server issue a code for the email, which the test reads back
 * with lastOtp. It then verifies first a wrong code and then the right one.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

class SignInUseCasesTest {
    private val server = StubServer()
    private val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl("http://127.0.0.1:${server.start(0)}/").build().create(ApiService::class.java)
    private val repository = RegistrationRepository(api)

    @After
    fun stop() = server.stop()

    /**
     * Only the final Resource of the verify flow matters, so intermediate Loading items are
     * skipped by last().
     */
    private fun verify(pin: String?) = runBlocking {
        VerifyOtpUseCase(repository).verifyOtp(VerifyOtpRequest("a@b.co", pin, "secret", "127.0.0.1", null, null, null)).last()
    }

    @Test
    fun theEmailedCodeSignsInAndAWrongOneDoesNot() {
        assertTrue(runBlocking { LoginUseCase(repository).login(LoginRequest("a@b.co")).last() } is Resource.Success)
        val code = server.lastOtp("a@b.co")

        // A leading "x" guarantees a code different from the issued one. The server's 400 comes
        // back as a PassiveError rather than an error that ends the session.
        assertEquals(400, (verify("x$code") as Resource.PassiveError).responseCode)
        val tokens = (verify(code) as Resource.Success).data!!.data
        // A good code yields a verified response with both tokens non-empty.
        assertTrue(tokens.isVerified == true && !tokens.accessToken.isNullOrEmpty() && !tokens.refreshToken.isNullOrEmpty())
    }
}

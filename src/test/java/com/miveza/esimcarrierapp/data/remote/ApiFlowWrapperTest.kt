/*
 * Runs ApiFlowWrapper over suspend calls that either return or throw, collects every Resource it
 * emits, and checks the order. Loading comes first. The second item is Success with the returned
 * value, a PassiveError carrying the HTTP code and the server's message, or a TerminatingError for
 * 401.
 */
package com.miveza.esimcarrierapp.data.remote

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ApiFlowWrapperTest {

    /**
     * invoke is reached through the Function1-over-Continuation shape that a one-argument suspend
     * lambda has on the JVM. The result is cast back to a Flow and collected in full by
     * runBlocking.
     */
    @Suppress("UNCHECKED_CAST")
    private fun wrap(call: suspend () -> Any?): List<Resource<*>> = runBlocking {
        (ApiFlowWrapper().invoke(call as Function1<Continuation<Any?>, Any?>) as Flow<Resource<*>>).toList()
    }

    /**
     * Builds the HttpException that Retrofit raises for a non-2xx reply, with a JSON body carrying
     * message and responseCode from which the wrapper reads its error text.
     */
    private fun httpError(code: Int) = HttpException(
        Response.error<Any>(code, """{"message":"Invalid code","responseCode":$code}""".toResponseBody())
    )

    @Test
    fun aResponseIsLoadingThenSuccess() {
        val response = BaseResponse("data", null, "ok", 1, true, null, null)
        val resources = wrap { response }
        assertTrue(resources[0] is Resource.Loading)
        assertEquals(response, (resources[1] as Resource.Success).data)
    }

    @Test
    fun anHttpErrorGivesAPassiveErrorWithTheServersMessage() {
        val error = wrap { throw httpError(400) }[1] as Resource.PassiveError
        assertEquals(400, error.responseCode)
        assertEquals("Invalid code", error.message)
    }

    @Test
    fun a401EndsTheSession() {
        assertTrue(wrap { throw httpError(401) }[1] is Resource.TerminatingError)
    }
}

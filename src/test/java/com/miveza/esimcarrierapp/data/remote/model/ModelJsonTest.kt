/*
 * Parses a snake_case login reply with plain Gson. It checks that the three named fields land in
 * VerifyLoginResponse and that the absent user token stays null. It then checks that serializing
 * and parsing again yields an equal object.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.Gson
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    private val gson = Gson()

    @Test
    fun verifyLoginResponseReadsTheBackendsJsonNames() {
        val json = """{"access_token":"a1","refresh_token":"r1","is_verified":true}"""
        val response = gson.fromJson(json, VerifyLoginResponse::class.java)
        assertEquals(VerifyLoginResponse("a1", "r1", true, null), response)
        assertNull(response.userToken)
        assertEquals(response, gson.fromJson(gson.toJson(response), VerifyLoginResponse::class.java))
    }
}

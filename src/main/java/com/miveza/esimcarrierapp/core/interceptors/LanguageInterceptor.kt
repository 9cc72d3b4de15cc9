/*
 * Rewrites response bodies after the call. The whole body is buffered, read as UTF-8 and parsed as
 * BaseResponse. When it has a messageId, its message is replaced by the text that LanguageDao
 * stores for that id and the current language. The result is re-serialized and returned as a new
 * body with the original content type.
 */
package com.miveza.esimcarrierapp.core.interceptors

import com.google.gson.Gson
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import app.esim.data.LanguageDao
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LanguageInterceptor(
    private val languageDao: LanguageDao,
    private val languageManager: LanguageManager,
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body
            val buffer = source.buffer

            // Actual response body content
            val bodyString = buffer.clone().readString(Charset.forName("UTF-8"))

            // intercept is synchronous while the DAO lookup suspends, so the rewrite blocks the
            // network thread until it finishes.
            val modifiedBody = runBlocking {
            modifyErrorBody(bodyString)
            }

            // Close the original response body
            responseBody.close()

            // Create a new body with the modified content
            val newResponseBody = modifiedBody.toResponseBody(responseBody.contentType())

            // Return the modified response
            return response.newBuilder()
                .body(newResponseBody)
                .build()
        }

        return chain.proceed(request)
    }


    // Replaces the message of the response with the localized text for its messageId, if one is stored
    private suspend fun modifyErrorBody(body: String): String {
        // Any exception here, whether from parsing, converting messageId to Int or the lookup,
        // makes the catch return the original body unchanged.
        val result: Any = try {
            val resp = gson.fromJson(body, BaseResponse::class.java)
            val messageId = resp.messageId
            if (messageId != null) {
                val languageId = messageId.toInt()
                val language = languageDao.getLanguageByKey(
                    languageId, languageManager.getLanguage()
                )
                resp.message = language?.languageValue ?: resp.message
            }
            resp
        } catch (e: Exception) {
            return body
        }
        // The body is rebuilt from the BaseResponse object, so only fields that class maps reach
        // the caller, even when no messageId was present.
        return gson.toJson(result)
    }
}

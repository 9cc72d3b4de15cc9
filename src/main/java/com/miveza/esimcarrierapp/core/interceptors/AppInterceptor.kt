/*
 * Adds app, device, language and authorization headers to every outgoing request, reading the
 * stored token, refresh token and device id from PrefsStore flows and the language from
 * LanguageManager, then sends the rebuilt request down the chain.
 */
package com.miveza.esimcarrierapp.core.interceptors

import com.miveza.esimcarrierapp.data.local.LanguageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import repository.PrefsStore

class AppInterceptor(
    private val prefsStore: PrefsStore, val languageManager: LanguageManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // runBlocking holds the OkHttp calling thread until the first value of each flow and the
        // language have been read.
        runBlocking {
            val token = prefsStore.getToken().first()
            val refreshToken = prefsStore.refreshToken().first()
            val language = languageManager.getLanguage()
            val deviceId = prefsStore.getDeviceId().first()
            requestBuilder
                .header("app-version", "2.0.9")
                .header("appInstanceId", deviceId)
                .header(
                    "Accept-Language",
                    if (chain.request().url.toUrl().path.contains("/messages")) "" else language
                )
                .header("operatorId", "2")
            // When the stored token is empty, no Authorization header is added; logout URLs carry
            // the refresh token instead of the access token.
            if (token.isNotEmpty()) {
                if (chain.request().url.toString().contains("/v2/logout")) {
                    requestBuilder.header("Authorization", "Bearer $refreshToken")
                } else requestBuilder.header("Authorization", "Bearer $token")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}

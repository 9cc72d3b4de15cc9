package com.miveza.esimcarrierapp.utils

import android.net.Uri

/**
 * Builds one web deep link from its scheme, host, path and query parameters.
 */
class DeepLinkBuilder private constructor() {
    private val builder = Uri.Builder()

    fun addScheme(scheme: String) = apply { builder.scheme(scheme) }

    fun addHost(host: String) = apply { builder.authority(host) }

    fun addPath(path: String) = apply { builder.appendPath(path) }

    fun addQueryParameter(key: String, value: String) = apply { builder.appendQueryParameter(key, value) }

    fun build() = this

    fun getDeepLinkUrl(): Uri? = builder.build()

    companion object {
        // A new builder on every read.
        val packageBuilder: DeepLinkBuilder
            get() = DeepLinkBuilder()
    }
}

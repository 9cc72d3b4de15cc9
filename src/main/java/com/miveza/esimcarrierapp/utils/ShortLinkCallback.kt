/*
 * Unwraps a built short dynamic link and hands its URI, as a string, to the given callback.
 */
package com.miveza.esimcarrierapp.utils

import com.google.firebase.dynamiclinks.ShortDynamicLink

class ShortLinkCallback(private val callback: (String) -> Unit) : (ShortDynamicLink) -> Unit {
    override fun invoke(shortLink: ShortDynamicLink) {
        val deepLink = shortLink.shortLink
        callback(deepLink.toString())
    }
}

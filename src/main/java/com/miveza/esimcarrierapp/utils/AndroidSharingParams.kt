/*
 * Adds nothing to an Android parameters builder, so no Android-specific link settings are set.
 */
package com.miveza.esimcarrierapp.utils

import com.google.firebase.dynamiclinks.DynamicLink

val AndroidSharingParams: DynamicLink.AndroidParameters.Builder.() -> Unit = {
}

/*
 * Configures iOS dynamic-link parameters by setting only their App Store id.
 */
package com.miveza.esimcarrierapp.utils

import com.google.firebase.dynamiclinks.DynamicLink

val IosSharingParams: DynamicLink.IosParameters.Builder.() -> Unit = {
    setAppStoreId("YOUR_APP_STORE_ID")
}

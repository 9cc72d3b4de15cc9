/*
 * Holds a single boolean status as the whole response body.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

data class CheckBundleResponse(val status: Boolean)

/*
 * Wraps a call result as Success, Error or Loading, each subclass fixing the status; Error also
 * carries the exception and optional data.
 */
package com.miveza.esimcarrierapp.data.remote.model

sealed class ApiResponse<T : Any?>(val status: Status, var data: T? = null, val exception: Exception? = null) {
    class Success<T : Any?>(data: T) : ApiResponse<T>(Status.SUCCESS, data)
    class Error<T : Any>(exception: Exception, data: T? = null) : ApiResponse<T>(Status.ERROR, data, exception)
    class Loading<T : Any> : ApiResponse<T>(Status.LOADING)
}

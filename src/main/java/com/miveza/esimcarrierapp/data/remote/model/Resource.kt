/*
 * Models the state of a remote call as a sealed hierarchy: only Success carries a response, errors
 * carry a message, the rest are data-free markers.
 */
package com.miveza.esimcarrierapp.data.remote.model

sealed class Resource<T>(val data: BaseResponse<T>? = null, val message: String? = null) {
    class Success<T>(data: BaseResponse<T>) : Resource<T>(data)

    class TerminatingError<T>(message: String = "") : Resource<T>(message = message)
    /**
     * Response code and string resource default to -1 when not supplied.
     */
    class PassiveError<T>(
        val responseCode: Int = -1,
        message: String = "",
        val stringResource: Int = -1
    ) : Resource<T>(message = message)
    class Loading<T> : Resource<T>()

    class NotStarted<T> : Resource<T>()

    class MultiPartStart<T> : Resource<T>()
    class UpdateMultiPartProgress<T> : Resource<T>()
    class MultiPartProgressFinished<T> : Resource<T>()
}

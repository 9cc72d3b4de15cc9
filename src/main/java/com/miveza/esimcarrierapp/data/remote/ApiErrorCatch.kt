package com.miveza.esimcarrierapp.data.remote

import com.google.gson.Gson
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * ApiFlowWrapper's catch stage: a 401 ends the session (TerminatingError); any other HTTP error
 * gives a PassiveError with its code and the message of the error body; a network failure or any
 * other exception gives a PassiveError with its message.
 */
internal class ApiErrorCatch : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, error: Throwable) {
        val resource: Resource<Any?> = when (error) {
            is HttpException -> if (error.code() == 401) Resource.TerminatingError() else Resource.PassiveError(
                responseCode = error.code(),
                message = errorMessage(error) ?: error.message()
            )
            is IOException -> Resource.PassiveError(message = "Couldn't reach server. Check your internet connection")
            else -> Resource.PassiveError(message = error.message ?: "")
        }
        flowCollector.emit(resource)
    }

    // The server sends its errors as a BaseResponse; its message is the one to show.
    private fun errorMessage(error: HttpException): String? = try {
        Gson().fromJson(error.response()?.errorBody()?.string(), BaseResponse::class.java)?.message
    } catch (e: Exception) {
        null
    }
}

package com.miveza.esimcarrierapp.data.remote

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * ApiFlowWrapper.invoke for Kotlin callers: the suspend call is the Function1 that the wrapper
 * takes, and the flow is typed by the call's BaseResponse data.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> ApiFlowWrapper.invoke(call: suspend () -> BaseResponse<T>): Flow<Resource<T>> =
    invoke(call as Function1<Continuation<BaseResponse<T>>, Any?>) as Flow<Resource<T>>

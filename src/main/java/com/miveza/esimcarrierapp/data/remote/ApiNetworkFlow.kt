package com.miveza.esimcarrierapp.data.remote

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of ApiFlowWrapper's flow: Loading, then the call's response as Success. A failed call
 * throws, and ApiErrorCatch turns the exception into an error Resource.
 */
internal class ApiNetworkFlow(private val provider: suspend () -> Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(Resource.Loading<Any?>())
        @Suppress("UNCHECKED_CAST")
        flowCollector.emit(Resource.Success(provider() as BaseResponse<Any?>))
    }
}

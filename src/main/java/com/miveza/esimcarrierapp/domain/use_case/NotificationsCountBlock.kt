package com.miveza.esimcarrierapp.domain.use_case

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import com.miveza.esimcarrierapp.data.remote.invoke
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse

internal class NotificationsCountBlock(private val useCase: GetNotificationsCountUseCase) :
    suspend (FlowCollector<Any?>) -> Unit
{
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
    ) =
        // Every Resource from the wrapped call is passed on unchanged to the outer collector.
        ApiFlowWrapper().invoke(suspend { useCase.registrationRepository.api.getNotificationCount(1000, 0, 0) }).catch<Any?> { e ->
            // The call's exceptions are emitted as a TerminatingError instead of propagating, and a
            // null message becomes "Unknown error"; the collector's own exceptions and cancellation
            // pass on.
            emit(Resource.TerminatingError<Any?>(e.message ?: "Unknown error"))
        }.collect(flowCollector)
}

@Suppress("UNCHECKED_CAST")
fun GetNotificationsCountUseCase.execute() = invoke() as Flow<Resource<List<NotificationResponse>>>

@file:JvmName("ApiFlowCatch")

package com.miveza.esimcarrierapp.data.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow.catch for ApiFlowWrapper: Java cannot name kotlinx's `catch`.
 */
fun <T> catch_(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)

package com.miveza.esimcarrierapp.data.remote

import androidx.test.espresso.idling.CountingIdlingResource
import datastore.CountryLookup
import kotlinx.coroutines.flow.FlowCollector

/**
 * Frees the idling resource that IdlingCallStart marked busy, however the call ended.
 */
internal class IdlingCallStop : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, cause: Throwable?) {
        (CountryLookup.getIdlingStack().stack.peek() as CountingIdlingResource).decrement()
    }
}

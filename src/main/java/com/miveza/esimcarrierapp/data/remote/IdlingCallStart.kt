package com.miveza.esimcarrierapp.data.remote

import androidx.test.espresso.idling.CountingIdlingResource
import datastore.CountryLookup
import kotlinx.coroutines.flow.FlowCollector

/**
 * Under tests, marks the idling resource busy while a call runs (IdlingCallStop frees it).
 */
internal class IdlingCallStart : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        (CountryLookup.getIdlingStack().stack.peek() as CountingIdlingResource).increment()
    }
}

/*
 * Holds the suspended state of a filter collector's emit call. invokeSuspend saves the resumed
 * value, sets the sign bit of label and calls emit again, passing null and this object as the
 * continuation.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.weldebex.BundleFilterCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilteredCountryBundlesContinuation(
    val collector: BundleFilterCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    /**
     * Only the sign bit changes on resumption: label 2 becomes Int.MIN_VALUE or 2, which is
     * -2147483646.
     */
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // high bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

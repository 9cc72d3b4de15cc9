/*
 * Keeps the state for resuming the flow collector's emit call. On resumption it stores the
 * incoming value, sets label's sign bit and re-enters emit with null and itself.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilteredGlobalBundlesContinuation(
    val collector: WeldeBexFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    /**
     * Setting the bit is idempotent, so resuming twice leaves label unchanged.
     */
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // high bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

/*
 * Wraps a Flow with a fixed index and, when collected, passes the collector, the clamped index and
 * the wrapped flow to ToStringHelper.emitAt, completing as a suspending call.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import helpers.ToStringHelper;
import kotlin.Unit;

public final class IndexedFlow implements Flow {

    public final int index;

    public final Flow flow;

    public IndexedFlow(Flow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // indexes 0..28 are passed through, any other index is emitted as 29
        int emitIndex = index >= 0 && index <= 28 ? index : 29;
        Object result = ToStringHelper.emitAt(flowCollector, emitIndex, flow, continuation);
        // Returns the suspension marker untouched so the caller suspends; any other result counts
        // as finished and becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

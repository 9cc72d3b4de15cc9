/*
 * Passes each value a flow emits to one handler, with kind choosing the cast: 0 for strings,
 * skipping empty ones, 1 for FlowValue, any other kind for FlowEvent.
 */
package settings;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.function.Function1;
import events.FlowEvent;
import events.FlowValue;
import result.VoidResult;

public final class FlowEventCollector implements FlowCollector {
    public final Function1 handler;
    public final int kind;

    public FlowEventCollector(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emission completes at once with VoidResult.INSTANCE; a value of the wrong type for
        // the kind throws ClassCastException.
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                if (it.length() > 0) {
                    Function1 handler = this.handler;
                    handler.invoke(it);
                }
                break;
            case 1:
                this.handler.invoke((FlowValue) obj);
                break;
            default:
                this.handler.invoke((FlowEvent) obj);
                break;
        }
        return unit;
    }
}

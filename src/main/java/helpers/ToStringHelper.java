package helpers;

import app.flow.PreferenceFlowCollector;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The tail of the generated toString() methods that call it. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Collects [flow] into [collector] through the preference mapping of kind [index]. */
    public static Object emitAt(FlowCollector collector, int index, Flow flow, Continuation continuation) {
        return flow.collect(new PreferenceFlowCollector(collector, index), continuation);
    }
}

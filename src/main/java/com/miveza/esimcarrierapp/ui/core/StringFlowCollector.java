/*
 * A FlowCollector that recreates the held activity on the main dispatcher each time a String is
 * emitted.
 */
package com.miveza.esimcarrierapp.ui.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFlowCollector implements FlowCollector {

    public final BaseActivity activity;

    public StringFlowCollector(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        // A non-String emission fails this cast with ClassCastException.
        String it = (String) value;
        // Any emitted value triggers a recreation, whatever its text.
        Object result = BuildersKt.withContext(Dispatchers.getMain(),
                (Function2) (scope, cont) -> RecreateActivityKt.recreateActivity(activity, (Continuation) cont),
                continuation);
        // The suspension marker is passed through unchanged; on completion Unit is returned.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}

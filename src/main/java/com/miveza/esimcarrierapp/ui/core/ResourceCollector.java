/*
 * A FlowCollector for Resource values. Each emitted value is handed, on the main dispatcher, to a
 * new ResourceHandler built from the callbacks and flags stored at construction. The collector
 * holds no changing state, so each emission is handled on its own.
 */
package com.miveza.esimcarrierapp.ui.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.miveza.esimcarrierapp.data.remote.model.Resource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResourceCollector implements FlowCollector {

    public final boolean retryable;

    public final BaseViewModel viewModel;

    /**
     * Stored as Object but cast to Function2 on every emit. A value of any other type fails with
     * ClassCastException on the first emission.
     */
    public final Object onLoading;

    public final Function0 onError;

    public final Function3 onSuccess;

    public ResourceCollector(boolean retryable, BaseViewModel viewModel, Object onLoading, Function0 onError, Function3 onSuccess) {

        this.retryable = retryable;
        this.viewModel = viewModel;
        this.onLoading = onLoading;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        Resource value2 = (Resource) value;
        // withContext switches to the main dispatcher before the handler runs, so the callbacks
        // always run on the main thread whatever dispatcher the flow was collected on.
        Object result = BuildersKt.withContext(Dispatchers.getMain(),
                (Function2) (scope, cont) -> new ResourceHandler(value2, retryable, viewModel, (Function2) onLoading, onError, onSuccess).handle((Continuation) cont),
                continuation);
        // If withContext suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
        // resumes later. Otherwise the handler's result is dropped and Unit is returned.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}

package com.miveza.esimcarrierapp.ui.core;

import app.function.a;
import app.function.e_2;
import app.function.f_2;

import com.miveza.esimcarrierapp.data.remote.model.Resource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import lang.VoidResult;

/**
 * Each emitted Resource is handed to the main dispatcher together with the retry flag and the
 * three callbacks.
 */
public final class ResourceCollector implements FlowCollector {

    public final boolean retryable;

    public final BaseViewModel viewModel;

    public final e_2 onLoading;

    public final a onError;

    public final f_2 onSuccess;

    public ResourceCollector(boolean retryable, BaseViewModel viewModel, e_2 onLoading, a onError, f_2 onSuccess) {

        this.retryable = retryable;
        this.viewModel = viewModel;
        this.onLoading = onLoading;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        // A value that is not a Resource fails here with a ClassCastException.
        Resource value2 = (Resource) value;
        // The main-thread handling must finish before this emit returns, so the next value waits
        // for it.
        Object result = BuildersKt.withContext(Dispatchers.getMain(),
                new BaseViewModel$collect$job$1$1$1(value2, retryable, viewModel, onLoading, onError, onSuccess, null),
                continuation);
        // The suspension marker is passed through unchanged. A finished call reports a void
        // result.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? VoidResult.INSTANCE : result;
    }
}

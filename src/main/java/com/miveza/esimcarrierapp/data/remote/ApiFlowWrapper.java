/*
 * Wraps API calls in cold flows that catch errors, and under instrumentation tests ties calls to
 * an Espresso idling resource. The constructor may register a counting idling resource, and invoke
 * adds start and completion hooks only when the lazily computed test flag is true.
 */
package com.miveza.esimcarrierapp.data.remote;

import android.util.Log;

import androidx.test.espresso.IdlingRegistry;
import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

import app.core.NavigationStack;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import datastore.CountryLookup;

import java.util.Arrays;
import java.util.Stack;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Lazy;

public final class ApiFlowWrapper {
   public final Lazy isRunningTest$delegate;

   public ApiFlowWrapper() {
      this.isRunningTest$delegate = kotlin.LazyKt.lazy(IsRunningTest.INSTANCE);
      // Under tests, registers a counting idling resource so Espresso waits for API calls.
      if ((Boolean)this.isRunningTest$delegate.getValue()) {
         NavigationStack idlingStack = CountryLookup.getIdlingStack();
         String name = ApiFlowWrapper.class.getName();
         Stack stack = idlingStack.stack;
         // A new resource is pushed and registered only when the stack is empty or its top already
         // carries this class name; a different name on top skips registration.
         if (stack.isEmpty() || Intrinsics.areEqual(((CountingIdlingResource)stack.peek()).getName(), name)) {
            CountingIdlingResource resource = new CountingIdlingResource(name);
            stack.push(resource);
            IdlingRegistry registry = IdlingRegistry.getInstance();
            IdlingResource[] resources = new IdlingResource[]{resource};
            Log.d("IdlingRegistry", "Registering idling resources: " + Arrays.toString(resources));
            registry.register(resources);
         }
      }

   }

   public final Flow invoke(Function1 provider) {
      // The provider runs inside a flow builder only when the flow is collected; ApiErrorCatch
      // handles exceptions thrown upstream.
      Flow fl = ApiFlowCatch.catch_(FlowKt.flow(new ApiNetworkFlow(provider)), new ApiErrorCatch());
      if ((Boolean)this.isRunningTest$delegate.getValue()) {
         fl = FlowKt.onCompletion(FlowKt.onStart(fl, new IdlingCallStart()), new IdlingCallStop());
      }

      return fl;
   }
}

package com.miveza.esimcarrierapp.data.remote;

import android.util.Log;

import androidx.test.espresso.IdlingRegistry;
import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

import app.core.NavigationStack;

import checks.ArgChecks;

import calls.ApiCall;

import datastore.CountryLookup;

import java.util.Arrays;
import java.util.Stack;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import deferred.LazyValue;

/**
 * Wraps API calls in a flow with a catch stage. Under tests it also adds start and completion
 * hooks.
 */
public final class ApiFlowWrapper {
   public final LazyValue isRunningTest$delegate;

   public ApiFlowWrapper() {
      this.isRunningTest$delegate = kotlin.a.c(ApiFlowWrapper$isRunningTest$2.a);
      // Under tests, registers a counting idling resource so Espresso waits for API calls.
      if ((Boolean)this.isRunningTest$delegate.getValue()) {
         NavigationStack idlingStack = CountryLookup.getIdlingStack();
         String name = ApiFlowWrapper.class.getName();
         Stack stack = idlingStack.stack;
         // A new resource is pushed and registered only if the stack is empty or its top's a
         // equals this class name.
         if (stack.isEmpty() || ArgChecks.areEqual(((CountingIdlingResource)stack.peek()).a, name)) {
            CountingIdlingResource resource = new CountingIdlingResource(name);
            stack.push(resource);
            IdlingRegistry registry = IdlingRegistry.b;
            IdlingResource[] resources = new IdlingResource[]{resource};
            Log.d("IdlingRegistry", "Registering idling resources: " + Arrays.toString(resources));
            registry.a.addAll(Arrays.asList(resources));
         }
      }

   }

   public final Flow invoke(ApiCall provider) {
      // The catch wraps only the upstream call flow. Hooks added below run around the
      // already-caught flow.
      Flow fl = FlowKt.catch_(FlowKt.flow(new ApiFlowWrapper$invoke$networkFlow$1(provider, null)), new ApiFlowWrapper$invoke$networkFlow$2(null));
      if ((Boolean)this.isRunningTest$delegate.getValue()) {
         fl = FlowKt.onCompletion(FlowKt.onStart(fl, new ApiFlowWrapper$invoke$1(null)), new ApiFlowWrapper$invoke$2(null));
      }

      return fl;
   }
}

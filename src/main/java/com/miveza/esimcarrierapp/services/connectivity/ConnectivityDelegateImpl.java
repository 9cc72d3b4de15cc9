/*
 * Observes a lifecycle and, on ON_DESTROY, unregisters the stored network callback from the
 * ConnectivityManager. The fields are public and are set from outside before the observer is used.
 * Every other lifecycle event is ignored.
 */
package com.miveza.esimcarrierapp.services.connectivity;

import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityDelegateImpl implements LifecycleEventObserver {
    /**
     * Must be assigned before ON_DESTROY arrives; a null value there throws an
     * uninitialized-property exception.
     */
    public ConnectivityManager connectivityManager;
    public Function1 callback;
    public ConnectivityManager.NetworkCallback networkCallback;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_DESTROY triggers work. For example, ON_PAUSE falls to default and does nothing.
        switch (event) {
            case ON_DESTROY:

                ConnectivityManager conn = this.connectivityManager;
                if (conn != null) {

                    // The networkCallback given here must be the same instance that was registered
                    // with this manager.
                    conn.unregisterNetworkCallback(this.networkCallback);
                    break;
                } else {
                    // This throws UninitializedPropertyAccessException, so the following throw
                    // null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("connectivityManager");
                    throw null;
                }
            default:

                break;
        }
    }
}

package com.miveza.esimcarrierapp.services.connectivity;

import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.function.c_2;

import checks.ArgChecks;

/**
 * Only ON_DESTROY is acted on. Every other lifecycle event is ignored.
 */
public final class ConnectivityDelegateImpl implements LifecycleEventObserver {
    /**
     * This must be assigned before the observed owner is destroyed.
     */
    public ConnectivityManager connectivityManager;
    public c_2 callback;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ArgChecks.checkNotNullParameter(source, "source");
        ArgChecks.checkNotNullParameter(event, "event");
        switch (event) {
            case ON_DESTROY:

                ConnectivityManager conn = this.connectivityManager;
                if (conn != null) {

                    conn.unregisterNetworkCallback(new ConnectivityManager.NetworkCallback());
                    break;
                } else {
                    // Destroying the owner while connectivityManager is unset throws an
                    // uninitialized-property exception.
                    ArgChecks.throwUninitializedPropertyAccessException("connectivityManager");
                    throw null;
                }
            default:

                break;
        }
    }
}

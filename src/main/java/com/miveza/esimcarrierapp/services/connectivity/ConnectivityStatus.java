package com.miveza.esimcarrierapp.services.connectivity;

/**
 * Two-value status: CONNECTED or DISCONNECTED.
 */
public enum ConnectivityStatus {
    CONNECTED,
    DISCONNECTED
}

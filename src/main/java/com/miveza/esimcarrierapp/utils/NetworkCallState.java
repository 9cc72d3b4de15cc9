/*
 * Two phases of a network call: loading, then ended.
 */
package com.miveza.esimcarrierapp.utils;

public enum NetworkCallState {
    LOADING,
    ENDED
}

/*
 * Two purchase kinds: a data top-up or a whole bundle.
 */
package com.miveza.esimcarrierapp.utils;

public enum PurchaseType {
    TOP_UP,
    BUNDLE
}

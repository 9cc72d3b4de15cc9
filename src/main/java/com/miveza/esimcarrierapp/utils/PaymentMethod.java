/*
 * Payment methods, each carrying a fixed integer code: Stripe 1, wallet 2.
 */
package com.miveza.esimcarrierapp.utils;

public enum PaymentMethod {
    STRIPE(1),
    WALLET(2);
    
    public final int code;

    PaymentMethod(int i) {
        this.code = i;
    }
}

/*
 * Serializable amount in a currency; two instances are equal when both currency and amount match.
 */
package app.popup;

import checks.ArgChecks;

import serial.Serializable;

import serialutil.SerializerSupport;

@Serializable
public final class PaymentInfo {

    public static final PaymentInfoCompanion Companion = new PaymentInfoCompanion();
    /**
     * A primitive long, so it is never absent; the mask bit is the only record of whether it was
     * decoded.
     */
    public final long amount;
    public final String currency;

    public PaymentInfo(String currency, long amount) {
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInfo)) {
            return false;
        }
        PaymentInfo paymentInfo = (PaymentInfo) other;
        return ArgChecks.areEqual(this.currency, paymentInfo.currency) && this.amount == paymentInfo.amount;
    }

    @Override
    public int hashCode() {
        // Computes currency.hashCode() * 31 plus Long.hashCode(amount); for currency "a" and
        // amount 5 that is 97 * 31 + 5 = 3012.
        return Long.hashCode(this.amount) + (this.currency.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PaymentInfo(currency=" + this.currency + ", amount=" + this.amount + ")";
    }

    /**
     * Bit 0 stands for currency and bit 1 for amount; a decoded amount of 0 still counts once bit
     * 1 is set.
     */
    public PaymentInfo(int seenMask, String currency, long amount) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            SerializerSupport.throwMissingFields(seenMask, 3, PaymentInfoSerializer.descriptor);
            throw null;
        }
        this.currency = currency;
        this.amount = amount;
    }
}

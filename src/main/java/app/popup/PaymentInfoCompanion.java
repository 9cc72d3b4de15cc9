/*
 * Gives callers the single shared PaymentInfoSerializer instance.
 */
package app.popup;

import serial.Serializer;

public final class PaymentInfoCompanion {
    public final Serializer serializer() {
        return PaymentInfoSerializer.INSTANCE;
    }
}

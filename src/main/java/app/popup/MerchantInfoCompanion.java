/*
 * Gives callers the single shared MerchantInfoSerializer instance.
 */
package app.popup;

import serial.Serializer;

public final class MerchantInfoCompanion {
    public final Serializer serializer() {
        return MerchantInfoSerializer.INSTANCE;
    }
}

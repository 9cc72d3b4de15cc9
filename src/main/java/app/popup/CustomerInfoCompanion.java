/*
 * Gives callers the single shared CustomerInfoSerializer instance.
 */
package app.popup;

import serial.Serializer;

public final class CustomerInfoCompanion {
    public final Serializer serializer() {
        return CustomerInfoSerializer.INSTANCE;
    }
}

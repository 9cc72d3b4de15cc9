/*
 * Gives callers the shared PopupPayloadSerializer instance for the popup payload type.
 */
package app.popup;

import serial.Serializer;

public final class PopupPayloadCompanion {
    public final Serializer serializer() {
        return PopupPayloadSerializer.INSTANCE;
    }
}

/*
 * Converts PaymentInfo to and from a two-element structure, with currency as a string element 0
 * and amount as a long element 1. serialize writes both in descriptor order. deserialize reads
 * elements by index, sets one mask bit per element, and builds the result through the PaymentInfo
 * mask constructor, which rejects input missing either element.
 */
package app.popup;

import checks.ArgChecks;

import descriptors.Descriptor;

import encoding.Decoder;
import encoding.Encoder;
import encoding.StructureDecoder;
import encoding.StructureEncoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serial.Serializer;

import serializers.LongSerializer;
import serializers.StringSerializer;
import serializers.StructSerializer;

public final class PaymentInfoSerializer implements StructSerializer {
    public static final PaymentInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor that refers to it is built.
        PaymentInfoSerializer paymentInfoSerializer = new PaymentInfoSerializer();
        INSTANCE = paymentInfoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.stripe.android.link.serialization.PopupPayload.PaymentInfo", paymentInfoSerializer, 2);
        // The order of addElement calls fixes indices 0 and 1 used below; false marks each element
        // as required.
        serialDescriptor.addElement("currency", false);
        serialDescriptor.addElement("amount", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public Serializer[] childSerializers() {
        // Neither element is nullable: currency is a plain string and amount is a long.
        return new Serializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArgChecks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;

        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);

        structureDecoder.decodeSequentially();
        String currency = null;
        // Zero is only a placeholder; if amount never arrives, bit 1 stays clear and the mask
        // constructor rejects the result.
        long amount = 0L;
        boolean hasMore = true;
        // Bit 0 marks currency as read, bit 1 marks amount
        int seenMask = 0;
        while(hasMore){
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                currency = structureDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                // Any index other than 0 or 1 ends decoding with an error.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // A repeated amount overwrites the earlier one.
                amount = structureDecoder.decodeLongElement(serialDescriptor, 1);
                seenMask |= 2;
            }
        }

        structureDecoder.endStructure(serialDescriptor);

        return new PaymentInfo(seenMask, currency, amount);

    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PaymentInfo paymentInfo = (PaymentInfo) value;
        ArgChecks.checkNotNullParameter(encoder, "encoder");
        ArgChecks.checkNotNullParameter(paymentInfo, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        StructureEncoder output = encoder.beginStructure(serialDescriptor);

        // Currency is written as element 0 and amount as element 1, the order the descriptor
        // declares.
        output.encodeStringElement(serialDescriptor, 0, paymentInfo.currency);
        output.encodeLongElement(serialDescriptor, 1, paymentInfo.amount);

        output.endStructure(serialDescriptor);

    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts CustomerInfo to and from a two-element structure through the encoding library. The
 * static block builds one serializer instance and a descriptor that names email as element 0 and
 * country as element 1. serialize writes the elements in that order. deserialize reads elements by
 * index in whatever order they arrive and records which it saw in a bit mask. It then hands the
 * mask to the CustomerInfo mask constructor, which enforces that both were present.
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

import serializers.StringSerializer;
import serializers.StructSerializer;

import serialutil.SerializerSupport;

public final class CustomerInfoSerializer implements StructSerializer {

    public static final CustomerInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is created with this instance, so INSTANCE is assigned before the
        // descriptor is built and published.
        CustomerInfoSerializer customerInfoSerializer = new CustomerInfoSerializer();
        INSTANCE = customerInfoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.stripe.android.link.serialization.PopupPayload.CustomerInfo", customerInfoSerializer, 2);
        // The order of addElement calls fixes the indices 0 and 1 used in serialize and
        // deserialize; false marks each element as not optional.
        serialDescriptor.addElement("email", false);
        serialDescriptor.addElement("country", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public Serializer[] childSerializers() {
        // Both elements are nullable strings, matching the decodeNullableElement and
        // encodeNullableElement calls below.
        return new Serializer[]{SerializerSupport.nullable(StringSerializer.INSTANCE), SerializerSupport.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArgChecks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;

        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);

        structureDecoder.decodeSequentially();
        boolean hasMore = true;
        Object email = null;
        // Bit 0 marks email as read, bit 1 marks country
        int seenMask = 0;
        Object country = null;
        while(hasMore){
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            // A value of -1 from decodeElementIndex means no elements remain.
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                // The previous value is passed in, so a repeated element replaces it while the
                // mask bit stays set.
                email = structureDecoder.decodeNullableElement(serialDescriptor, 0, StringSerializer.INSTANCE, email);
                seenMask |= 1;
            } else if (index == 1) {
                country = structureDecoder.decodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, country);
                seenMask |= 2;
            } else {
                // Any index other than 0 or 1 is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }

        // The structure is closed only after the loop has consumed every element, and before the
        // object is built.
        structureDecoder.endStructure(serialDescriptor);

        return new CustomerInfo(seenMask, (String) email, (String) country);

    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CustomerInfo customerInfo = (CustomerInfo) value;
        ArgChecks.checkNotNullParameter(encoder, "encoder");
        ArgChecks.checkNotNullParameter(customerInfo, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        StructureEncoder output = encoder.beginStructure(serialDescriptor);

        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A null email or country is written as an explicit null element.
        output.encodeNullableElement(serialDescriptor, 0, stringSerializer, customerInfo.email);
        output.encodeNullableElement(serialDescriptor, 1, stringSerializer, customerInfo.country);

        output.endStructure(serialDescriptor);

    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts MerchantInfo to and from a two-element structure, with businessName as element 0 and
 * country as element 1. The business name travels as a plain string, while country goes through
 * the nullable path. deserialize reads elements by index and sets one mask bit for each. It then
 * passes the mask to the MerchantInfo mask constructor, which rejects input missing either
 * element.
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

public final class MerchantInfoSerializer implements StructSerializer {
    public static final MerchantInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor that refers to it is built.
        MerchantInfoSerializer merchantInfoSerializer = new MerchantInfoSerializer();
        INSTANCE = merchantInfoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.stripe.android.link.serialization.PopupPayload.MerchantInfo", merchantInfoSerializer, 2);
        // The order of addElement calls fixes indices 0 and 1; false marks each element as
        // required.
        serialDescriptor.addElement("businessName", false);
        serialDescriptor.addElement("country", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public Serializer[] childSerializers() {
        // businessName uses the plain string serializer and only country is wrapped as nullable,
        // matching the decode and encode calls below.
        return new Serializer[]{StringSerializer.INSTANCE, SerializerSupport.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArgChecks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;

        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);

        structureDecoder.decodeSequentially();
        boolean hasMore = true;
        Object country = null;
        String businessName = null;
        // Bit 0 marks businessName as read, bit 1 marks country
        int seenMask = 0;
        while(hasMore){
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                // Read as a plain string, so this path yields no null business name.
                businessName = structureDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // The earlier country is passed in, so a repeated element overwrites it.
                country = structureDecoder.decodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, country);
                seenMask |= 2;
            } else {
                // Indices other than 0 and 1 end decoding with an error.
                throw new UnknownFieldException(index);
            }
        }

        structureDecoder.endStructure(serialDescriptor);

        // If businessName never appeared it is still null here, but its bit is also unset, so the
        // mask constructor rejects the result.
        return new MerchantInfo(seenMask, businessName, (String) country);

    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MerchantInfo merchantInfo = (MerchantInfo) value;
        ArgChecks.checkNotNullParameter(encoder, "encoder");
        ArgChecks.checkNotNullParameter(merchantInfo, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;

        StructureEncoder output = encoder.beginStructure(serialDescriptor);

        // Written as a non-null string; only country goes through the nullable path.
        output.encodeStringElement(0, merchantInfo.businessName, serialDescriptor);
        output.encodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, merchantInfo.country);

        output.endStructure(serialDescriptor);

    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}

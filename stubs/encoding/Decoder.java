// Stand-in for kotlinx.serialization's Decoder, as the library internals' decoder implements it.
package encoding;

import descriptors.SerialDescriptor;
import serialization.DeserializationStrategy;

/**
 * decodeNull returns void here, where kotlinx.serialization's returns null, and decodeInline is
 * absent.
 */
public interface Decoder {
    boolean decodeNotNullMark();

    void decodeNull();

    void decodeNothing();

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    int decodeEnum(SerialDescriptor enumDescriptor);

    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);

    Decoder beginNestedStructure(SerialDescriptor descriptor);

    CompositeDecoder beginStructure(SerialDescriptor descriptor);
}

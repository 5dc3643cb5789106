// Stand-in for kotlinx.serialization's Encoder.
package encoding;

import descriptors.SerialDescriptor;
import serialization.SerializationStrategy;

/**
 * Lacks encodeEnum and beginStructure, which kotlinx.serialization's Encoder has.
 */
public interface Encoder {
    Encoder encodeInline(SerialDescriptor descriptor);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeBoolean(boolean value);

    void encodeChar(char value);

    void encodeString(String value);

    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeNull();
}

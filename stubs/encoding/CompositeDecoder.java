// Stand-in for kotlinx.serialization's CompositeDecoder, as the library internals' decoder implements it.
package encoding;

import descriptors.ElementDescriptor;
import descriptors.SerialDescriptor;
import serialization.DeserializationStrategy;
import serialization.KSerializer;

/**
 * Takes an ElementDescriptor for most element reads, where kotlinx.serialization's
 * CompositeDecoder takes a SerialDescriptor throughout, and it lacks decodeElementIndex.
 */
public interface CompositeDecoder {
    boolean decodeBooleanElement(ElementDescriptor descriptor, int index);

    byte decodeByteElement(ElementDescriptor descriptor, int index);

    short decodeShortElement(ElementDescriptor descriptor, int index);

    char decodeCharElement(ElementDescriptor descriptor, int index);

    float decodeFloatElement(ElementDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(ElementDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(ElementDescriptor descriptor, int index);

    <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer<T> deserializer, T previousValue);

    <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> deserializer, T previousValue);

    Decoder decodeInlineElement(ElementDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);
}

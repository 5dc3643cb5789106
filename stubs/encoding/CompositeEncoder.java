// Stand-in for kotlinx.serialization's CompositeEncoder.
package encoding;

import descriptors.SerialDescriptor;
import serialization.SerializationStrategy;

/**
 * Has only the nullable-element encoder, unlike kotlinx.serialization's.
 */
public interface CompositeEncoder {
    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);
}

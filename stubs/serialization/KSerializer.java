// Stand-in for kotlinx.serialization's KSerializer: a deserializer with a descriptor.
package serialization;

import descriptors.SerialDescriptor;

public interface KSerializer<T> extends DeserializationStrategy<T> {
    SerialDescriptor getDescriptor();
}

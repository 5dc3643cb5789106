// Stand-in for kotlinx.serialization's KSerializer: a deserializer with a descriptor.
package rb;

import sb.SerialDescriptor;

public interface KSerializer<T> extends DeserializationStrategy<T> {
    SerialDescriptor getDescriptor();
}

// Stand-in for kotlinx.serialization's SerializationStrategy: writes a value, described by its descriptor.
package serialization;

import descriptors.SerialDescriptor;

public interface SerializationStrategy {
    SerialDescriptor getDescriptor();
}

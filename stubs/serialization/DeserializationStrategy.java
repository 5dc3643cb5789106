// Stand-in for kotlinx.serialization's DeserializationStrategy: reads a value from a decoder.
package serialization;

import encoding.Decoder;

public interface DeserializationStrategy<T> {
    T deserialize(Decoder decoder);
}

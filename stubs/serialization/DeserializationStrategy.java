// Stand-in for kotlinx.serialization's DeserializationStrategy: reads a value from a decoder.
package rb;

import tb.Decoder;

public interface DeserializationStrategy<T> {
    T deserialize(Decoder decoder);
}

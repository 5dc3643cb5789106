// Stand-in for kotlinx.serialization's KSerializer, as the library internals' serializer lookups name it.
package codec;

public interface Serializer {
}

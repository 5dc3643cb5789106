// Stand-in for kotlinx.serialization's SerialDescriptor, as the library internals' encoder and decoder name it.
package descriptors;

public interface SerialDescriptor {
    boolean isNullable();
}

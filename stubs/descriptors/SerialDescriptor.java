// Stand-in for kotlinx.serialization's SerialDescriptor, as the library internals' encoder names it.
package descriptors;

public interface SerialDescriptor {
    boolean isNullable();
}

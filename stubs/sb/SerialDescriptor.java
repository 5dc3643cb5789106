// Stand-in for kotlinx.serialization's SerialDescriptor, as the library internals' decoder names it.
package sb;

public interface SerialDescriptor {
    boolean isNullable();
}

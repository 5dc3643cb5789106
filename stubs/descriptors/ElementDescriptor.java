// Stand-in for kotlinx.serialization's SerialDescriptor seen as the holder of its elements' descriptors.
package descriptors;

public interface ElementDescriptor {
    SerialDescriptor getElementDescriptor(int index);
}

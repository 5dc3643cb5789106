// Stand-in for kotlinx.serialization's SerialDescriptor seen as the holder of its elements' descriptors.
package ub;

import sb.SerialDescriptor;

public interface ElementDescriptor {
    SerialDescriptor getElementDescriptor(int index);
}

// Stand-in for kotlinx.serialization's SerialDescriptor seen as the holder of its elements' descriptors.
package internal;

import descriptors.SerialDescriptor;

public interface ParentDescriptor extends SerialDescriptor {
    SerialDescriptor getElementDescriptor(int index);
}

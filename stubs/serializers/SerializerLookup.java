// Stand-in for kotlinx.serialization's serializerOrNull(KClass).
package serializers;

import codec.Serializer;
import reflection.ClassRef;

public final class SerializerLookup {
    private SerializerLookup() {
    }

    // No serializers are generated in this build, so no class has one.
    public static Serializer find(ClassRef type) {
        return null;
    }
}

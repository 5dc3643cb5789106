// Stand-in for kotlinx.serialization's nullable serializer wrapper.
package serializers;

import codec.Serializer;

public final class SerializerWrappers {
    private SerializerWrappers() {
    }

    /**
     * Always wraps; kotlinx.serialization returns already-nullable serializers as they are.
     */
    public static Serializer nullable(Serializer serializer) {
        return new NullableSerializer(serializer);
    }

    static final class NullableSerializer implements Serializer {
        final Serializer serializer;

        NullableSerializer(Serializer serializer) {
            this.serializer = serializer;
        }
    }
}

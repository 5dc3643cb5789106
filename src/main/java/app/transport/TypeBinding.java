/*
 * Pairs a Class with an Encoder in two final fields that only the constructor sets.
 */
package app.transport;

import encoding.Encoder;

public final class TypeBinding {
    public final Class clazz;
    public final Encoder codec;

    public TypeBinding(Class clazz, Encoder codec) {
        this.clazz = clazz;
        this.codec = codec;
    }
}

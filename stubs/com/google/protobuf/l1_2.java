// Stand-in for R8's short name of protobuf-javalite's GeneratedExtension: an extension field of a message type.
package com.google.protobuf;

public class l1_2 {
    public final Object containingTypeDefaultInstance;
    public final f3_2 type;
    public final Object defaultValue;

    public l1_2(Object containingTypeDefaultInstance, f3_2 type, Object defaultValue) {
        this.containingTypeDefaultInstance = containingTypeDefaultInstance;
        this.type = type;
        this.defaultValue = defaultValue;
    }
}

// Stand-in for R8's short name of protobuf-javalite's WireFormat.FieldType (MESSAGE), with the containing type's
// default instance (c) that an extension declaration names.
package com.google.protobuf;

public final class f3_2 {
    public static final f3_2 MESSAGE = new f3_2();
    public static Object c;

    private f3_2() {
    }
}

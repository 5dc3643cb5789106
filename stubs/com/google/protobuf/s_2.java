// Stand-in for R8's short name of protobuf-javalite's CodedOutputStream.ArrayEncoder: writes into a slice of an array.
package com.google.protobuf;

public class s_2 {
    public final byte[] buffer;
    public final int offset;
    public final int limit;

    /**
     * No bounds check; protobuf-javalite throws IllegalArgumentException for a bad slice.
     */
    public s_2(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.limit = offset + length;
    }
}

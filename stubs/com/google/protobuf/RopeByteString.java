// Stand-in for protobuf-javalite's RopeByteString: the concatenation of two byte strings (e and f) as a tree of depth
// d. x holds the least length of a balanced rope of each depth (growing like the Fibonacci numbers), z reads it.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {
    public static final int[] x;

    static {
        List<Integer> lengths = new ArrayList<>();
        int previous = 1;
        int length = 1;
        while (length > 0) {
            lengths.add(length);
            int next = previous + length;
            previous = length;
            length = next;
        }
        lengths.add(Integer.MAX_VALUE);
        x = new int[lengths.size()];
        for (int i = 0; i < x.length; i++) {
            x[i] = lengths.get(i);
        }
    }

    public final ByteString e;
    public final ByteString f;
    public final int d;

    public RopeByteString(ByteString left, ByteString right) {
        this.e = left;
        this.f = right;
        this.d = 1 + Math.max(depth(left), depth(right));
    }

    public static int z(int depth) {
        return depth >= x.length ? Integer.MAX_VALUE : x[depth];
    }

    private static int depth(ByteString s) {
        return s instanceof RopeByteString ? ((RopeByteString) s).d : 0;
    }

    @Override
    public int size() {
        return e.size() + f.size();
    }

    @Override
    public boolean o() {
        return size() >= z(d);
    }
}

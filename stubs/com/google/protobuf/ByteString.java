// Stand-in for protobuf-javalite's ByteString: an immutable byte sequence; o() says whether it is balanced.
package com.google.protobuf;

public abstract class ByteString {
    public abstract int size();

    public abstract boolean o();
}

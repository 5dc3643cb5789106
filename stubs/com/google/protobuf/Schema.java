// Stand-in for protobuf-javalite's Schema: writes a message's fields to a writer (j).
package com.google.protobuf;

import java.io.IOException;

public interface Schema<T> {
    void j(Object writer, T message) throws IOException;
}

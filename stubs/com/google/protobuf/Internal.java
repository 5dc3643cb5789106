// Stand-in for protobuf-javalite's Internal: the text charset (a) and the list type of repeated fields.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Internal {
    public static final Charset a = StandardCharsets.UTF_8;

    private Internal() {
    }

    public interface ProtobufList extends List {
    }

    static final class ProtobufArrayList extends ArrayList implements ProtobufList {
    }
}

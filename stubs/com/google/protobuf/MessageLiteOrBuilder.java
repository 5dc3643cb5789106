// Stand-in for protobuf-javalite's MessageLiteOrBuilder: a message or a message builder.
package com.google.protobuf;

public interface MessageLiteOrBuilder {
}

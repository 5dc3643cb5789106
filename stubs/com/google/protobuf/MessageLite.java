// Stand-in for protobuf-javalite's MessageLite: a protocol buffer message.
package com.google.protobuf;

public interface MessageLite extends MessageLiteOrBuilder {
}

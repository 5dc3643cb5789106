// Stand-in for protobuf-javalite's Parser: reads messages of one type.
package com.google.protobuf;

public interface Parser {
}

// Stand-in for R8's short name of protobuf's Timestamp message.
package com.google.protobuf;

public class o2 {
}

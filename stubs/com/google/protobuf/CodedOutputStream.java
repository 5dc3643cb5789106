// Stand-in for protobuf-javalite's CodedOutputStream: writes the fields of the wire format; h is the writer that wraps
// it. Y writes an int32, U a fixed32, W a fixed64, f0 a uint32, h0 a uint64, e0 a tag and a0 a message.
package com.google.protobuf;

import java.io.IOException;

public abstract class CodedOutputStream {
    public Object h;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void Y(int fieldNumber, int value) throws IOException;

    public abstract void U(int fieldNumber, int value) throws IOException;

    public abstract void W(int fieldNumber, long value) throws IOException;

    public abstract void f0(int fieldNumber, int value) throws IOException;

    public abstract void h0(int fieldNumber, long value) throws IOException;

    public abstract void e0(int fieldNumber, int wireType) throws IOException;

    public abstract void a0(int fieldNumber, MessageLite message, Schema schema) throws IOException;
}

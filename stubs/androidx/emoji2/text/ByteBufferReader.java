// Stand-in for emoji2's MetadataListReader.ByteBufferReader: reads a font's big-endian tables from
// its buffer (a); i skips bytes, h reads an unsigned 32-bit number.
package androidx.emoji2.text;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferReader {
    public final ByteBuffer a;

    public ByteBufferReader(int tag, ByteBuffer buffer) {
        this.a = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public void i(int count) {
        a.position(a.position() + count);
    }

    public long h() {
        return a.getInt() & 0xFFFFFFFFL;
    }
}

// Stand-in for Okio's Buffer: bytes written at the end and read from the front; size counts the bytes held.
package bytes;

import java.util.Arrays;

public class DataBuffer {
    private byte[] data = new byte[0];
    public long size;

    public void write(ByteSequence bytes) {
        byte[] joined = Arrays.copyOf(data, data.length + bytes.size());
        System.arraycopy(bytes.bytes, 0, joined, data.length, bytes.size());
        data = joined;
        size = data.length;
    }

    public ByteSequence readByteSequence() {
        return readByteSequence(data.length);
    }

    /**
     * Asking for more bytes than are held throws IllegalArgumentException here; Okio throws
     * EOFException.
     */
    public ByteSequence readByteSequence(int count) {
        ByteSequence read = new ByteSequence(Arrays.copyOf(data, count));
        data = Arrays.copyOfRange(data, count, data.length);
        size = data.length;
        return read;
    }
}

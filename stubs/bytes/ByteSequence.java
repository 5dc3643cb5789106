// Stand-in for Okio's ByteString: immutable bytes, with their count and their hex.
package bytes;

import okio.ByteString;

public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public String hex() {
        return ByteString.of(bytes).hex();
    }
}

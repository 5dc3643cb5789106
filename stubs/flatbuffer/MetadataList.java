// Stand-in for emoji2's flatbuffer MetadataList: the emoji metadata table at a position of a font's buffer.
package flatbuffer;

import java.nio.ByteBuffer;

public class MetadataList {
    public int position;
    public ByteBuffer buffer;

    public void init(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}

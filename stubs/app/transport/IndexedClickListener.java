// Stand-in for Glide's ResourceDecoderRegistry.Entry: the type a decoder reads and the type it gives.
package app.transport;

public class IndexedClickListener {
    public final Class sourceType;
    public final Class targetType;

    public IndexedClickListener(Class sourceType, Class targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}

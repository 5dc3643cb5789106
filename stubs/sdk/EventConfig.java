// Stand-in for a Facebook SDK companion object that R8 turned into a class picked by a tag.
package sdk;

public final class EventConfig {
    public final int tag;
    public final int value;

    public EventConfig(int tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}

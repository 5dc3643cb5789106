// Stand-in for a ktor channel's initial state.
package channels;

public final class ChannelStates {
    public static final Object INITIAL = "INITIAL";

    private ChannelStates() {
    }
}

// Stand-in for ktor's client events (HttpResponseReceiveFailed).
package app.fields;

public final class ClientEvents {
    public static final Object responseReceiveFailed = "HttpResponseReceiveFailed";

    private ClientEvents() {
    }
}

// Stand-in for gRPC-OkHttp's OkHttpChannelBuilder: how a channel negotiates (TLS or plaintext).
package app.transport;

public class ChannelBuilder {
    public Object negotiationType;
}

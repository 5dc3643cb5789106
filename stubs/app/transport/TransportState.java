// Stand-in for gRPC-OkHttp's OkHttpClientStream.TransportState: a stream becomes ready with its headers and path.
package app.transport;

import app.rpc.Metadata;

public class TransportState {
    public final Object lock = new Object();
    public Metadata headers;
    public String path;

    public static void onStreamReady(TransportState state, Metadata headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}

// Stand-in for gRPC-OkHttp's OkHttpClientStream: its method, whether it sends as GET, and its transport state.
package app.transport;

public class ClientStream {
    public Method method;
    public boolean useGet;
    public TransportState state;

    public static class Method {
        public String fullName;
    }
}

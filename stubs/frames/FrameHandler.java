// Stand-in for gRPC-OkHttp's OkHttpClientTransport, whose name the frame logger logs under.
package frames;

public class FrameHandler {
}

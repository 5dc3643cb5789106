// Stand-in for gRPC-OkHttp's proxy HttpUrl: a URL.
package web;

public class RequestUrl {
    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}

// Stand-in for OkHttp's OkHttpClient, which the library internals only cast to.
package okhttp3;

public class OkHttpClient {
}

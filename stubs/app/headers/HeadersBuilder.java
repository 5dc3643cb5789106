// Stand-in for gRPC-OkHttp's Headers.Builder: header names and values, alternately.
package app.headers;

import java.util.ArrayList;
import java.util.List;

public class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();
}

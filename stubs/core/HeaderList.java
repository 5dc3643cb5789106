// Stand-in for gRPC-OkHttp's Headers.Builder: header names and values, alternately.
package core;

import java.util.ArrayList;

public class HeaderList {
    public final ArrayList namesAndValues;

    public HeaderList(int headerCount) {
        namesAndValues = new ArrayList(headerCount * 2);
    }
}

// Stand-in for a library client made from a context and options.
package runtime;

import android.content.Context;

public class ContextClient {
    public final Context context;
    public final ClientOptions options;

    public ContextClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}

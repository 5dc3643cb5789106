// Stand-in for a library store made from a context and options.
package store;

import android.content.Context;

public class ContextStore {
    public final Context context;
    public final StoreOptions options;

    public ContextStore(Context context, StoreOptions options) {
        this.context = context;
        this.options = options;
    }
}

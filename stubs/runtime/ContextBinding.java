// Stand-in for a dagger module holder: the module that holds the application context.
package runtime;

import android.content.Context;

public class ContextBinding {
    public Module module;

    public static class Module {
        public Context context;
    }
}

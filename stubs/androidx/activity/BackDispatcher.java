// Stand-in for androidx OnBackPressedDispatcher: its callbacks, the callback whose back gesture is in progress,
// onBackPressed and updateEnabledCallbacks.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class BackDispatcher {
    public final List<Object> callbacks = new ArrayList<>();
    public BackCallback inProgressCallback;

    // A back press ends the gesture in progress.
    public void onBackPressed() {
        // Calls no callback, whereas androidx calls the last enabled one.
        inProgressCallback = null;
    }

    // No system back callback is registered here, so there is nothing to update.
    public void updateEnabledCallbacks() {
    }
}

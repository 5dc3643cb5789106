// Stand-in for R8's short name of androidx OnBackPressedDispatcher: its callbacks (b), the callback whose back
// gesture is in progress (c), onBackPressed (b()) and updateEnabledCallbacks (d()).
package androidx.activity;

import androidx.fragment.app.o0_2;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    public final List<Object> b = new ArrayList<>();
    public o0_2 c;

    // A back press ends the gesture in progress.
    public void b() {
        c = null;
    }

    // No system back callback is registered here, so there is nothing to update.
    public void d() {
    }
}

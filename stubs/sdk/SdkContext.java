// Stand-in for the Facebook SDK's getApplicationContext: the running application.
package sdk;

import android.app.ActivityThread;
import android.content.Context;

public final class SdkContext {
    private SdkContext() {
    }

    /**
     * No initialization check, unlike the SDK's.
     */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}

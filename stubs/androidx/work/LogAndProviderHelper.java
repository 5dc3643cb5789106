// Stand-in for a class that R8 merged from two: WorkManager's Logger (get() gives it, debug logs at debug level) and
// emoji2's DefaultEmojiCompatConfigHelper (finds the content providers for an intent and gives a match's provider).
package androidx.work;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import fontprovider.ProviderHelper;

import java.util.List;

public class LogAndProviderHelper extends ProviderHelper {
    private static final LogAndProviderHelper INSTANCE = new LogAndProviderHelper();

    public static LogAndProviderHelper get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public List queryIntentContentProviders(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentContentProviders(intent, 0);
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        return resolveInfo.providerInfo;
    }
}

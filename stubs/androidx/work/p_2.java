// Stand-in for R8's short name of a merged class: WorkManager's Logger (n() gives it, k logs at debug level) and
// emoji2's DefaultEmojiCompatConfigHelper (D finds the content providers for an intent, r gives a match's provider).
package androidx.work;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import fontprovider.ProviderHelper;

import java.util.List;

public class p_2 extends ProviderHelper {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 n() {
        return INSTANCE;
    }

    public void k(String tag, String message) {
        Log.d(tag, message);
    }

    public List D(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentContentProviders(intent, 0);
    }

    public ProviderInfo r(ResolveInfo resolveInfo) {
        return resolveInfo.providerInfo;
    }
}

// Stand-in for R8's short name of emoji2's DefaultEmojiCompatConfigFactory: its helper (b) and the font request it
// builds for a font provider (t).
package android.support.v4.media.session;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.p_2;

import fontprovider.ProviderHelper;
import provider.FontRequest;

public class j_2 {
    public final Object b;

    public j_2(ProviderHelper helper) {
        this.b = helper != null ? helper : p_2.n();
    }

    // The provider's package must still be installed.
    public FontRequest t(ProviderInfo provider, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(provider.packageName, 0);
        return new FontRequest(provider.authority, provider.packageName);
    }
}

// Stand-in for emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigFactory: its helper and the font request it
// builds for a font provider.
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;
import androidx.work.LogAndProviderHelper;

import fontprovider.ProviderHelper;

import java.util.ArrayList;
import java.util.List;

public class DefaultEmojiCompatConfigFactory {
    public final Object helper;

    public DefaultEmojiCompatConfigFactory(ProviderHelper helper) {
        this.helper = helper != null ? helper : LogAndProviderHelper.get();
    }

    // The provider's package must still be installed; its signatures become the request's certificates.
    public FontRequest generateFontRequestFrom(ProviderInfo provider, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
        List<byte[]> certificates = new ArrayList<>();
        if (signatures != null) {
            for (Signature signature : signatures) {
                certificates.add(signature.toByteArray());
            }
        }
        List<List<byte[]>> certificateSets = new ArrayList<>();
        certificateSets.add(certificates);
        return new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", certificateSets);
    }
}

// Stand-in for the Google Mobile Ads SDK type NativeAdOptions. Ad loads report no fill and nothing is shown.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

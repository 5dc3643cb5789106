// Stand-in for the Google Mobile Ads SDK type LoadAdError. Ad loads report no fill and nothing is shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

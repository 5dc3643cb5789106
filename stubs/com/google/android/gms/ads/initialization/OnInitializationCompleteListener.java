// Stand-in for the Google Mobile Ads SDK type OnInitializationCompleteListener. Ad loads report no fill and nothing is shown.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

// Stand-in for the Google Mobile Ads SDK type InitializationStatus. Ad loads report no fill and nothing is shown.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Stand-in for the Google Mobile Ads SDK type AdRequest. Ad loads report no fill and nothing is shown.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

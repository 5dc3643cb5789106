package com.zalronix.forensicscience.ads;

/**
 * Ad placement keys and AdMob ad unit IDs.
 */
public class AdConstants {
    // Banner Ad Placements
    public static final int BANNER_HOME = 1;
    /**
     * Banner and native placement numbers overlap, for example 1 to 4. A placement number only has
     * meaning together with its ad type.
     */
    public static final int BANNER_EDUCATION = 2;
    public static final int BANNER_ELIGIBILITY = 3;
    public static final int BANNER_CAREER = 4;
    public static final int BANNER_FACT = 5;
    public static final int BANNER_SCOPE = 6;
    public static final int BANNER_COLLEGES = 7;
    public static final int BANNER_LAB = 8;
    
    // AdMob ad unit IDs
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
    
    // Native Ad Placements
    public static final int NATIVE_ELIGIBILITY = 1;
    public static final int NATIVE_INTERNSHIPS = 2;
    public static final int NATIVE_LIBRARY = 3;
    public static final int NATIVE_PRIVATE_LABS = 4;
    
    // Banner Ad Unit IDs - Using the same banner ID for all placements
    public static String getBannerAdUnitId(int placement) {
        // The placement argument is ignored, so every banner placement gets the same unit ID.
        return BANNER_AD_UNIT_ID;
    }
    
    // Native Ad Unit IDs - Using the same native ID for all placements
    public static String getNativeAdUnitId(int placement) {
        return NATIVE_AD_UNIT_ID;
    }
    
    public static String getInterstitialAdUnitId() {
        return INTERSTITIAL_AD_UNIT_ID;
    }
    
    public static boolean isAdMobConfigured() {
        // Always returns true. It does not check the unit ID strings.
        return true;
    }
}

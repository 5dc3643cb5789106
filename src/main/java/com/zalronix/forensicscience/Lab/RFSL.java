/*
 * Displays the RFSL page; its layout, title and ad selector go to LabInfoActivity, which does all
 * the work.
 */
package com.zalronix.forensicscience.Lab;

import android.util.Log;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Information page on the Regional Forensic Science Laboratories.
 */
public class RFSL extends LabInfoActivity {

    public RFSL() {
        // Selector 12 is handed to the base class's AdInitRouter.
        super(R.layout.activity_rfsl, "RFSL", 12);
    }

    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d("RFSL", "AdMob SDK initialized in RFSL activity");
    }
}

/*
 * Displays the SFSL page; its layout, title and ad selector go to LabInfoActivity, which does all
 * the work.
 */
package com.zalronix.forensicscience.Lab;

import android.util.Log;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Information page on the State Forensic Science Laboratories.
 */
public class SFSL extends LabInfoActivity {

    public SFSL() {
        // Selector 13 is handed to the base class's AdInitRouter.
        super(R.layout.activity_sfsl, "SFSL", 13);
    }

    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d("SFSL", "AdMob SDK initialized in SFSL activity");
    }
}

/*
 * Lists the government lab pages as buttons, each opening its own activity, on top of the layout,
 * title and banner that LabInfoActivity provides.
 */
package com.zalronix.forensicscience.Lab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The detailed breakdown of government labs: one button for each kind of lab page.
 */
public class GovtLabList extends LabInfoActivity {

    public GovtLabList() {
        // Selector 11 goes to the AdInitRouter that the base class creates.
        super(R.layout.activity_govt_lab_list, "Government Forensic Labs", 11);
    }

    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d("GovtLabList", "AdMob SDK initialized in GovtLabList activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set the content view, so the buttons can be found.
        openOnClick(R.id.btnCFSL, CFSL.class);
        openOnClick(R.id.btnSFSL, SFSL.class);
        openOnClick(R.id.btnRFSL, RFSL.class);
        openOnClick(R.id.btnDMFU, DMFU.class);
    }

    private void openOnClick(int buttonId, Class<?> labPage) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, labPage)));
    }
}

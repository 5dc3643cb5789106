/*
 * Shows the about layout with the action bar hidden; all other behaviour comes from the base
 * activity.
 */
package com.zalronix.forensicscience;

import android.os.Bundle;

public class about_us extends EasterEggBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().hide();
    }
}

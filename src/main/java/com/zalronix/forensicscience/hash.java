/*
 * Shows the private lab layout; all other behaviour comes from the base activity.
 */
package com.zalronix.forensicscience;

import android.os.Bundle;

public class hash extends EasterEggBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_lab);
    }
}

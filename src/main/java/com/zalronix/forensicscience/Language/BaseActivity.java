package com.zalronix.forensicscience.Language;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.ForensicScienceApp;

/**
 * Base of every screen: a resumed screen becomes the app's current activity, which the app-wide
 * easter-egg timer and the interstitial ads use.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onResume() {
        super.onResume();
        ForensicScienceApp.getInstance().setCurrentActivity(this);
    }
}

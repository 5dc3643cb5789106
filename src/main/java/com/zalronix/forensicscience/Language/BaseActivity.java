package com.zalronix.forensicscience.Language;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.ForensicScienceApp;
import com.zalronix.forensicscience.utils.TranslationHelper;

/**
 * Base of every screen: a resumed screen becomes the app's current activity, which the app-wide
 * easter-egg timer and the interstitial ads use, until it finishes. Once its views are built, a
 * screen's texts and title go through TranslationHelper when the chosen language isn't English.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // This runs after the subclass's onCreate, so its content view and title already exist
        // when they are translated.
        super.onPostCreate(savedInstanceState);
        // Only a non-English choice is translated. English screens stay exactly as inflated.
        if (!TranslationHelper.getSelectedLanguage(this).equals("en")) {
            TranslationHelper.translateAllTextViews(findViewById(android.R.id.content));
            ActionBar actionBar = getSupportActionBar();
            // A screen with no action bar, or with no title, is skipped.
            if (actionBar != null && actionBar.getTitle() != null) {
                TranslationHelper.translateActionBarTitle(this, actionBar.getTitle().toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is set on every resume, so the screen in front is the current activity.
        ForensicScienceApp.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing screen is going: it stops being the current activity, so the timer cannot
        // fire against it.
        if (isFinishing() && ForensicScienceApp.getInstance().getCurrentActivity() == this) {
            ForensicScienceApp.getInstance().setCurrentActivity(null);
        }
    }
}

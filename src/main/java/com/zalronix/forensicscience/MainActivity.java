package com.zalronix.forensicscience;

import android.os.Bundle;

import com.zalronix.forensicscience.Language.BaseActivity;

/** The home screen. */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

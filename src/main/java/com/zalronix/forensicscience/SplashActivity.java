/*
 * Entry screen that shows a slogan and picks where to go next. A Firestore read of config/splash
 * and a two-second timer start together and do not wait for each other, so the slogan updates only
 * if the document arrives before navigation. When the timer fires, the isFirstTime flag and the
 * Firebase sign-in state choose the next screen.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zalronix.forensicscience.Intro.IntroActivity;
import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.auth.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Launcher: shows the logo and the slogan (from the config/splash document when it has one), then
 * opens the intro on the first run, else home when signed in, else sign-in.
 */
public class SplashActivity extends BaseActivity {
    private static final long SPLASH_DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Only success is handled, so on a failed read the slogan from the layout stays.
        FirebaseFirestore.getInstance().collection("config").document("splash").get()
                .addOnSuccessListener(new MainSuccessListener(this, 6));
        new Handler(Looper.getMainLooper()).postDelayed(new ContextRunnable(this, 3), SPLASH_DELAY);
    }

    static void onDocumentLoaded(SplashActivity activity, DocumentSnapshot document) {
        String slogan = document.getString("slogan");
        // A document without a slogan field leaves the text from the layout unchanged.
        if (slogan != null) {
            ((TextView) activity.findViewById(R.id.slogan_text)).setText(slogan);
        }
    }

    static void proceedToMain(SplashActivity activity) {
        // isFirstTime defaults to true, so the intro shows until something stores false.
        boolean firstTime = activity.getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("isFirstTime", true);
        // E.g. flag false and a signed-in user gives MainActivity; flag false and no user gives
        // LoginActivity.
        Class<?> next = firstTime ? IntroActivity.class
                : FirebaseAuth.getInstance().getCurrentUser() != null ? MainActivity.class : LoginActivity.class;
        activity.startActivity(new Intent(activity, next));
        // Finishing the splash takes it off the back stack, so Back from the next screen does not
        // return here.
        activity.finish();
    }
}

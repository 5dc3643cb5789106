/*
 * Covers splash routing and the main screen, using the Firebase singletons and the Robolectric
 * application's SharedPreferences. splashGoesTo builds a fresh SplashActivity, advances the main
 * looper by two seconds so its delayed navigation runs, and returns the class that was started.
 * The splash test depends on its order of steps: first no first-run flag, then signed out, then a
 * newly created account. The main-screen tests check button and drawer targets, language choice
 * through the spinner and the dialog, and the rating prompt's choices recorded in "rating_prefs".
 * The language tests set "en" back at the end so their choice does not carry over into other
 * tests.
 */
package com.zalronix.forensicscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalronix.forensicscience.Intro.IntroActivity;
import com.zalronix.forensicscience.Library.Library;
import com.zalronix.forensicscience.auth.LoginActivity;
import com.zalronix.forensicscience.utils.TranslationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String started(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // start not yet checked.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String splashGoesTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time lets delayed work posted by the splash run before the
        // assertion.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    @Test
    public void splashOpensIntroThenSignInOrHomeAsTheAccountSays() {
        // Stored before the splash is built so its slogan lookup finds this value.
        FirebaseFirestore.getInstance().collection("config").document("splash")
                .set(Collections.singletonMap("slogan", "Every contact leaves a trace"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Every contact leaves a trace", ((TextView) splash.findViewById(R.id.slogan_text)).getText().toString());
        // With no "isFirstTime" flag stored yet, the splash goes to the intro.
        assertEquals(IntroActivity.class.getName(), splashGoesTo());

        // With the first-run flag cleared and no user signed in, the splash goes to sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstTime", false).commit();
        FirebaseAuth.getInstance().signOut();
        assertEquals(LoginActivity.class.getName(), splashGoesTo());
        // The nanoTime suffix makes the address unique, so creating the account does not collide
        // with one made earlier. Creating the account signs it in, which sends the splash to
        // MainActivity.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("home" + System.nanoTime() + "@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), splashGoesTo());
        // Signed out again so later tests start with no user.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void homeButtonsAndDrawerItemsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the two seconds, the "MainActivity" log must hold the update-check failure.
        assertTrue(AppStartupTest.logged("MainActivity", "Update check failed"));
        // Each row pairs a button id with the activity class that clicking it must start.
        Object[][] buttons = {
                {R.id.btn_Books, Library.class}, {R.id.btn_Dictionary, ForensicDictionary.class},
                {R.id.btn_Simulators, com.zalronix.forensicscience.VirtualLabSimulator.VirtualLabDashboard.class},
                {R.id.btn_ToolsGuide, ForensicToolsGuideActivity.class}, {R.id.buttonAboutForensic, AboutForensics.class},
                {R.id.btn_Cases, com.zalronix.forensicscience.Cases.ForensicCasesActivity.class},
        };
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), started(home));
        }
        ((Spinner) home.findViewById(R.id.languageSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("hi", TranslationHelper.getSelectedLanguage(home));
        TranslationHelper.setLanguage(home, "en");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertEquals(PrivacyPolicy.class.getName(), started(home));
        home.findViewById(R.id.share_fab).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aLanguageChosenWithTheLanguageButtonStaysChosen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.btn_Language).performClick();
        ShadowLooper.idleMainLooper();
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 of the language dialog stores "kn". The spinner moves to position 2 to match, so
        // both controls show the same choice.
        languages.performItemClick(languages.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("kn", TranslationHelper.getSelectedLanguage(home.get()));
        assertEquals(2, ((Spinner) home.get().findViewById(R.id.languageSpinner)).getSelectedItemPosition());
        TranslationHelper.setLanguage(home.get(), "en");
    }

    @Test
    public void ratingPromptNeverLaterAndRateNow() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = home.getSharedPreferences("rating_prefs", Context.MODE_PRIVATE);
        MainActivity.promptContextualRating(home, "home");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Later" closes the dialog. An immediate second prompt adds no dialog, as the unchanged
        // shown-dialog count proves.
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity.promptContextualRating(home, "home");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Removing "remind_after" makes the prompt eligible to show again.
        prefs.edit().remove("remind_after").commit();
        MainActivity.promptContextualRating(home, "home");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        // "Rate now" stores the 4-star rating and starts a VIEW intent.
        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertEquals(4f, prefs.getFloat("rating", 0), 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        // Clearing every rating preference resets the state so the prompt shows once more.
        prefs.edit().clear().commit();
        MainActivity.promptContextualRating(home, "home");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_never).performClick();
        assertTrue(prefs.getBoolean("never_ask", false));
    }
}

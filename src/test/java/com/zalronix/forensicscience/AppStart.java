/*
 * Runs as a single JUnit test that works like a launcher. It resolves which activity to show,
 * points the app at locally started dictionary and drive servers through a system property and a
 * saved setting, builds the screen, and dumps its visible texts and a rendered picture. printTexts
 * walks the view tree depth-first for the launcher screen, the final screen and any open dialog.
 */
package com.zalronix.forensicscience;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import dictionary.DictionaryServer;

/**
 * The start (./start [Activity]): Robolectric creates the Application from the manifest, then
 * this builds the launcher activity and the screen it hands on to, or the one named by -Dactivity,
 * prints the texts on its screen and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Examples: an empty property gives the launcher class; a name starting with "com." is
        // used as given; ".Cases.ForensicCasesActivity" loses its one leading dot and becomes
        // com.zalronix.forensicscience.Cases.ForensicCasesActivity.
        String className = name.isEmpty() ? launch.getComponent().getClassName()
                : name.startsWith("com.") ? name : "com.zalronix.forensicscience." + name.replaceFirst("^\\.", "");
        // Set before any activity is built, as is the saved setting below.
        System.setProperty("dictionary.base_url", new DictionaryServer(0).baseUrl());
        // commit() writes synchronously, so the value is stored before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Activity.MODE_PRIVATE).edit()
                .putString("drive_download_url", drive.DriveServer.start()).commit();
        Activity activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        if (name.isEmpty()) {
            // The launcher hands on to the next screen after its delay: show it, then follow.
            System.out.println("Screen: " + className);
            printTexts(activity.getWindow().getDecorView());
            // Advancing the clock three seconds lets the launcher's delayed hand-off run and
            // record the intent it starts; the next screen is then built from that same intent so
            // its extras carry over.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            className = next.getComponent().getClassName();
            activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + className);
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Sized from the decor view as laid out by setup(); the NATIVE graphics mode lets draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

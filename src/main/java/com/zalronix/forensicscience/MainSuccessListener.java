/*
 * Delivers a successful task result to one of seven static handlers, chosen by an integer selector
 * fixed at construction. Six handlers belong to MainActivity and take an AppUpdateInfo result. The
 * seventh passes a Firestore DocumentSnapshot to SplashActivity. The raw OnSuccessListener type
 * lets one class accept both result types, with the activity and the result cast separately for
 * each selector.
 */
package com.zalronix.forensicscience;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.firebase.firestore.DocumentSnapshot;

public final class MainSuccessListener
implements OnSuccessListener {
    public final int selector;
    /**
     * Typed as AppCompatActivity so both MainActivity and SplashActivity fit; the cast in
     * onSuccess must match the selector or it throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public MainSuccessListener(AppCompatActivity appCompatActivity, int selector) {
        this.selector = selector;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        // Values 0 to 5 expect MainActivity and an AppUpdateInfo result; every other value is treated as
        // the splash screen's DocumentSnapshot load.
        switch (this.selector) {
            default: {
                SplashActivity.onDocumentLoaded((SplashActivity)this.activity, (DocumentSnapshot)object);
                return;
            }
            case 5: {
                MainActivity.logInstallStatus((MainActivity)this.activity, (AppUpdateInfo)object);
                return;
            }
            case 4: {
                MainActivity.resumeUpdateInProgress((MainActivity)this.activity, (AppUpdateInfo)object);
                return;
            }
            case 3: {
                MainActivity.showRestartIfDownloaded((MainActivity)this.activity, (AppUpdateInfo)object);
                return;
            }
            case 2: {
                MainActivity.startFlexibleUpdate((MainActivity)this.activity, (AppUpdateInfo)object);
                return;
            }
            case 1: {
                MainActivity.startUrgentUpdate((MainActivity)this.activity, (AppUpdateInfo)object);
                return;
            }
            case 0: 
        }
        MainActivity.logUpdateAvailability((MainActivity)this.activity, (AppUpdateInfo)object);
    }
}

/*
 * Routes clicks for three screens through one listener class, chosen by an integer selector: a
 * preference dialog on the main screen and card clicks on the two 3D screens. The activity, a
 * target and a KeyEvent.Callback are stored with types broad enough for all three uses. On a click
 * they are passed, with the clicked view, to a static handler.
 */
package com.zalronix.forensicscience;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public final class SceneClickListener
implements View.OnClickListener {
    public final int selector;
    public final AppCompatActivity activity;
    public final Object target;
    /**
     * KeyEvent.Callback is a common supertype of View and Dialog, so this field can hold either
     * the CardView or the AlertDialog, depending on the selector.
     */
    public final KeyEvent.Callback callback;

    public SceneClickListener(AppCompatActivity appCompatActivity, Object object, KeyEvent.Callback callback, int selector) {
        this.selector = selector;
        this.activity = appCompatActivity;
        this.target = object;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 expects a MainActivity with SharedPreferences and an AlertDialog, selector 1 a
        // ThreeDCrimeSceneActivity, anything else a ThreeDDNAActivity; a mismatch throws
        // ClassCastException at click time.
        switch (this.selector) {
            default: {
                ThreeDDNAActivity.onDnaCardClick((ThreeDDNAActivity)this.activity, (LinearLayout)this.target, (CardView)this.callback, view);
                return;
            }
            case 1: {
                ThreeDCrimeSceneActivity.onCrimeSceneCardClick((ThreeDCrimeSceneActivity)this.activity, (LinearLayout)this.target, (CardView)this.callback, view);
                return;
            }
            case 0: 
        }
        MainActivity.onPreferenceDialogClick((MainActivity)this.activity, (SharedPreferences)this.target, (AlertDialog)this.callback, view);
    }
}

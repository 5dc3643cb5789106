/*
 * Adapts task success callbacks to static handlers, so one class completes profile updates,
 * password updates and translation downloads. The stored objects are passed on in order. The task
 * result is cast to Void, so it must come from a task that yields no value.
 */
package com.zalronix.forensicscience.auth;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.utils.TranslationHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;

/**
 * One listener class serves several tasks; the type code picks the handler and fixes what the
 * three stored objects must be. Any code other than 0, 1 or 2 does nothing.
 */
public final class DispatchSuccessListener implements OnSuccessListener {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchSuccessListener(Object target, Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onSuccess(Object result) {
        // Cases 0 and 1 expect a progress dialog followed by an alert dialog; case 2 expects a
        // translator as target, then a string and the activity. Any other arrangement throws
        // ClassCastException here.
        switch (type) {
            case 0:
                ProfileActivity.onProfileUpdated((ProfileActivity) target, (ProgressDialog) firstArg, (AlertDialog) secondArg, (Void) result);
                return;
            case 1:
                UserAccount.onPasswordUpdated((UserAccount) target, (ProgressDialog) firstArg, (AlertDialog) secondArg, (Void) result);
                return;
            case 2:
                TranslationHelper.translateTitleOnDownload((Translator) target, (String) firstArg, (AppCompatActivity) secondArg, (Void) result);
                return;
        }
    }
}

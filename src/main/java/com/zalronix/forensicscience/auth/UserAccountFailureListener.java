/*
 * Routes a failed task's exception to one of UserAccount's failure handlers for reauthentication,
 * password update or reset email, together with the progress dialog shown during that task.
 */
package com.zalronix.forensicscience.auth;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;

public final class UserAccountFailureListener implements OnFailureListener {
    public final int type;
    public final UserAccount account;
    public final ProgressDialog progressDialog;

    public UserAccountFailureListener(UserAccount userAccount, ProgressDialog progressDialog, int type) {
        this.type = type;
        this.account = userAccount;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every handler receives the same progress dialog given at construction; all codes other
        // than 0 and 1 reach the reset-email handler.
        switch (type) {
            case 0:
                UserAccount.onReauthenticationFailure(account, progressDialog, exc);
                return;
            case 1:
                UserAccount.onPasswordUpdateFailure(account, progressDialog, exc);
                return;
            default:
                UserAccount.onResetEmailFailure(account, progressDialog, exc);
                return;
        }
    }
}

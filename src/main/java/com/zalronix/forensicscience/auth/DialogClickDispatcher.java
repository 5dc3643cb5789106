package com.zalronix.forensicscience.auth;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

/**
 * Shared dialog click listener; the type code decides both the handler and the class the target
 * must be cast to.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object target = this.target;
        // Codes above 2 all reach the login button handler, whose target must be a LoginManager.
        switch (type) {
            case 0:
                ProfileActivity.onDialogClick((ProfileActivity) target, dialogInterface, i);
                return;
            case 1:
                UserAccount.onDialogClick((UserAccount) target, dialogInterface, i);
                return;
            case 2:
                DeviceAuthDialog.i((DeviceAuthDialog) target, dialogInterface, i);
                return;
            default:
                LoginButton.LoginClickListener.a((LoginManager) target, dialogInterface, i);
                return;
        }
    }
}

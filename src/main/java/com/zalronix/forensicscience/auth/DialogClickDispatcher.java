/*
 * Routes a dialog button click to the logout handler chosen by type, passing the dialog and the
 * button index through unchanged.
 */
package com.zalronix.forensicscience.auth;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Code 0 needs a ProfileActivity target and code 1 a UserAccount, or the cast throws; any
        // other code ignores the click.
        switch (type) {
            case 0:
                ProfileActivity.onLogoutConfirmed((ProfileActivity) target, dialogInterface, which);
                return;
            case 1:
                UserAccount.onLogoutConfirmed((UserAccount) target, dialogInterface, which);
                return;
        }
    }
}

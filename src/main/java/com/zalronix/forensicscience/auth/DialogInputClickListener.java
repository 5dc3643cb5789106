/*
 * Forwards a dialog button click to a static handler on the activity that built the dialog, along
 * with the three EditText fields held since construction. The type picks the handler, and so the
 * activity class that the cast needs.
 */
package com.zalronix.forensicscience.auth;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zalronix.forensicscience.Language.BaseActivity;

public final class DialogInputClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;

    public DialogInputClickListener(BaseActivity baseActivity, EditText firstInput, EditText secondInput, EditText thirdInput, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 goes to ProfileActivity; every other code goes to the password handler and needs
        // a UserAccount activity, otherwise the cast throws ClassCastException.
        switch (type) {
            case 0:
                ProfileActivity.onSaveProfileClick((ProfileActivity) activity, this.firstInput, this.secondInput, this.thirdInput, dialogInterface, which);
                return;
            default:
                UserAccount.onChangePasswordConfirmed((UserAccount) activity, this.firstInput, this.secondInput, this.thirdInput, dialogInterface, which);
                return;
        }
    }
}

/*
 * Sends clicks from the register screen to one of three static RegisterActivity handlers, picked
 * by the type code given at construction.
 */
package com.zalronix.forensicscience.auth;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int type) {
        this.type = type;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 registers and 1 toggles the password field; any other value, not just 2, reaches
        // the confirm-password toggle.
        switch (type) {
            case 0:
                RegisterActivity.onRegisterClick(activity, view);
                return;
            case 1:
                RegisterActivity.onPasswordToggleClick(activity, view);
                return;
            default:
                RegisterActivity.onConfirmPasswordToggleClick(activity, view);
                return;
        }
    }
}

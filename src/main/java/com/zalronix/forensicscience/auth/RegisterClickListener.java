package com.zalronix.forensicscience.auth;

import android.view.View;

/**
 * One listener per register screen view; the code chooses which handler runs, with every code from
 * 2 up going to the third.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int type) {
        this.type = type;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RegisterActivity registerActivity = this.activity;
        switch (type) {
            case 0:
                RegisterActivity.onRegisterClick(registerActivity, view);
                return;
            case 1:
                RegisterActivity.onPasswordToggleClick(registerActivity, view);
                return;
            default:
                RegisterActivity.onConfirmPasswordToggleClick(registerActivity, view);
                return;
        }
    }
}

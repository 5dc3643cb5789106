/*
 * Dispatches clicks on the account screen to UserAccount's static handlers for editing the
 * profile, changing the password, logging out or starting the forgot-password flow.
 */
package com.zalronix.forensicscience.auth;

import android.view.View;

public final class UserAccountClickListener implements View.OnClickListener {
    public final int type;
    public final UserAccount account;

    public UserAccountClickListener(UserAccount userAccount, int type) {
        this.type = type;
        this.account = userAccount;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 2 are fixed; anything else, negative values included, falls through to the
        // forgot-password handler.
        switch (type) {
            case 0:
                UserAccount.onEditProfileClick(account, view);
                return;
            case 1:
                UserAccount.onChangePasswordClick(account, view);
                return;
            case 2:
                UserAccount.onLogoutClick(account, view);
                return;
            default:
                UserAccount.onForgotPasswordClick(account, view);
                return;
        }
    }
}

/*
 * Account screen for the signed-in user with four actions: open the profile screen, change the
 * password, send a reset e-mail to the account's own address, and sign out. The Firebase calls run
 * asynchronously behind a non-cancelable progress dialog, and the callbacks shown here dismiss
 * that dialog before their toast. A password change is a two-step chain: re-authenticate with the
 * current password, then update. The helpers showProgress, confirmSignOut and signOut are
 * package-level statics also used by ProfileActivity.
 */
package com.zalronix.forensicscience.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.DialogOptionRouter;
import com.zalronix.forensicscience.R;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in account: opens the profile, changes the password (checked against the current
 * one first), sends a password-reset e-mail and signs out.
 */
public class UserAccount extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        ((TextView) findViewById(R.id.textViewEmail)).setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        findViewById(R.id.buttonEditProfile).setOnClickListener(new UserAccountClickListener(this, 0));
        findViewById(R.id.buttonChangePassword).setOnClickListener(new UserAccountClickListener(this, 1));
        findViewById(R.id.buttonLogout).setOnClickListener(new UserAccountClickListener(this, 2));
        findViewById(R.id.textViewForgotPassword).setOnClickListener(new UserAccountClickListener(this, 3));
    }

    static void onEditProfileClick(UserAccount activity, View view) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    static void onChangePasswordClick(UserAccount activity, View view) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        EditText current = dialogView.findViewById(R.id.editTextCurrentPassword);
        EditText newPassword = dialogView.findViewById(R.id.editTextNewPassword);
        EditText confirmPassword = dialogView.findViewById(R.id.editTextConfirmPassword);
        new AlertDialog.Builder(activity).setTitle("Change Password").setView(dialogView)
                .setPositiveButton("Change", new DialogInputClickListener(activity, current, newPassword, confirmPassword, 1))
                .setNegativeButton("Cancel", new DialogOptionRouter(6))
                .show();
    }

    static void onLogoutClick(UserAccount activity, View view) {
        confirmSignOut(activity, new DialogClickDispatcher(activity, 1));
    }

    static void onForgotPasswordClick(UserAccount activity, View view) {
        // Sends to the e-mail of the current account rather than to typed input, so no input
        // dialog is needed.
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        ProgressDialog progressDialog = showProgress(activity, "Sending reset email...");
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                .addOnSuccessListener(unused -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Password reset link sent to " + email, Toast.LENGTH_LONG).show();
                })
                .addOnFailureListener(new UserAccountFailureListener(activity, progressDialog, 2));
    }

    /**
     * All three fields must be non-empty and the two new ones must match; passwords are compared
     * untrimmed.
     */
    static void onChangePasswordConfirmed(UserAccount activity, EditText current, EditText newPassword, EditText confirmPassword, DialogInterface dialog, int which) {
        String currentText = current.getText().toString();
        String newText = newPassword.getText().toString();
        if (currentText.isEmpty() || newText.isEmpty() || confirmPassword.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newText.equals(confirmPassword.getText().toString())) {
            Toast.makeText(activity, "New passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // Firebase can refuse updatePassword for a session that signed in too long ago, so the
        // user re-authenticates with the current password first and updatePassword starts only
        // after that succeeds. Each stage has its own failure listener, so the toast tells which
        // step failed.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        ProgressDialog progressDialog = showProgress(activity, "Updating password...");
        // Every listener in the chain receives the same progress dialog so whichever path ends the
        // chain can dismiss it.
        user.reauthenticate(EmailAuthProvider.getCredential(user.getEmail(), currentText))
                .addOnSuccessListener(unused -> user.updatePassword(newText)
                        .addOnSuccessListener(new DispatchSuccessListener(activity, progressDialog, dialog, 1))
                        .addOnFailureListener(new UserAccountFailureListener(activity, progressDialog, 1)))
                .addOnFailureListener(new UserAccountFailureListener(activity, progressDialog, 0));
    }

    /**
     * Closes the progress dialog and the change-password dialog before confirming.
     */
    static void onPasswordUpdated(UserAccount activity, ProgressDialog progressDialog, AlertDialog dialog, Void unused) {
        progressDialog.dismiss();
        dialog.dismiss();
        Toast.makeText(activity, "Password updated successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each failure message puts Firebase's exception text after a fixed prefix, e.g. "Current
     * password is incorrect: " followed by the reason.
     */
    static void onReauthenticationFailure(UserAccount activity, ProgressDialog progressDialog, Exception e) {
        showFailure(activity, progressDialog, "Current password is incorrect: " + e.getMessage());
    }

    static void onPasswordUpdateFailure(UserAccount activity, ProgressDialog progressDialog, Exception e) {
        showFailure(activity, progressDialog, "Failed to update password: " + e.getMessage());
    }

    static void onResetEmailFailure(UserAccount activity, ProgressDialog progressDialog, Exception e) {
        showFailure(activity, progressDialog, "Failed to send reset email: " + e.getMessage());
    }

    static void onLogoutConfirmed(UserAccount activity, DialogInterface dialog, int which) {
        signOut(activity);
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses the progress dialog before the long toast, so the screen is usable again after an
     * error.
     */
    private static void showFailure(Context context, ProgressDialog progressDialog, String message) {
        progressDialog.dismiss();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Not cancelable, so Back or an outside tap cannot close it; the caller owns it and must
     * dismiss it on each outcome.
     */
    static ProgressDialog showProgress(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /** Asks before signing out; Yes runs the given listener. */
    static void confirmSignOut(Activity activity, DialogInterface.OnClickListener onYes) {
        // "No" has no listener and simply closes the dialog.
        new AlertDialog.Builder(activity).setTitle("Logout").setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", onYes)
                .setNegativeButton("No", null)
                .show();
    }

    /** Signs out and returns to the sign-in screen, clearing the screens behind. */
    static void signOut(Activity activity) {
        // Signs out before starting the login screen so it opens with no current user; NEW_TASK
        // with CLEAR_TASK starts it in a fresh task.
        FirebaseAuth.getInstance().signOut();
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}

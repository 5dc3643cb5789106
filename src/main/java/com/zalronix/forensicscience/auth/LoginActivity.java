/*
 * Signs a user in with Firebase e-mail and password authentication and, on success, replaces
 * itself with the main screen. Input is only checked for emptiness before the asynchronous sign-in
 * call, and errors come back as toasts carrying Firebase's message. A second path builds a
 * reset-password dialog that sends a reset e-mail to the typed address and stays open until that
 * succeeds or the user cancels.
 */
package com.zalronix.forensicscience.auth;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.MainActivity;
import com.zalronix.forensicscience.R;
import com.google.firebase.auth.FirebaseAuth;

/** Sign-in with e-mail and password; links to registration and to a password reset. */
public class LoginActivity extends BaseActivity {
    private EditText editTextEmail, editTextPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPassword = findViewById(R.id.editTextPassword);
        findViewById(R.id.buttonLogin).setOnClickListener(v -> signIn());
        findViewById(R.id.textViewForgotPassword).setOnClickListener(v -> showResetPasswordDialog());
        findViewById(R.id.textViewRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    private void signIn() {
        // The e-mail is trimmed but the password is not, so leading or trailing spaces are sent as
        // part of the password.
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs asynchronously; finish() after starting the main screen removes the login screen
        // from the back stack, so Back does not return here.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Login failed: " + e.getMessage(), Toast.LENGTH_LONG).show());
    }

    private void showResetPasswordDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_reset_password, null);
        EditText editTextResetEmail = view.findViewById(R.id.editTextResetEmail);
        // The dialog is created before the button listeners are set because both lambdas capture
        // it to dismiss it; the layout's own buttons are used instead of builder buttons.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Reset Password").setView(view).create();
        view.findViewById(R.id.buttonCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.buttonReset).setOnClickListener(v -> {
            String email = editTextResetEmail.getText().toString().trim();
            if (email.isEmpty()) {
                Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
                return;
            }
            FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                    .addOnSuccessListener(unused -> {
                        Toast.makeText(this, "Password reset link sent to " + email, Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    })
                    .addOnFailureListener(e -> Toast.makeText(this, "Failed to send reset email: " + e.getMessage(), Toast.LENGTH_LONG).show());
        });
        dialog.show();
    }
}

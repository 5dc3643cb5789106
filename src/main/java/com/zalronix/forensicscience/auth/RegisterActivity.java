/*
 * Creates a Firebase account from a registration form and records the user's name, institution and
 * designation in Firestore under users/<uid>. Validation runs in a fixed order (all fields filled,
 * passwords equal, terms accepted) and stops at the first failure with a toast. Once the account
 * exists, the profile write is started and the app moves straight to the main screen, closing the
 * screens below it in the task. Clicks go through RegisterClickListener objects built with this
 * activity and an index, next to static handlers that take the activity as a parameter.
 */
package com.zalronix.forensicscience.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.MainActivity;
import com.zalronix.forensicscience.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration: checks the form, creates the account, stores the profile in users/<uid> and goes
 * home. The two eye icons show or hide their password field.
 */
public class RegisterActivity extends BaseActivity {
    private EditText editTextName, editTextEmail, editTextPassword, editTextConfirmPassword, editTextInstitution, editTextDesignation;
    private ImageView passwordVisibilityToggle, confirmPasswordVisibilityToggle;
    private CheckBox termsCheckbox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        editTextName = findViewById(R.id.editTextName);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPassword = findViewById(R.id.editTextPassword);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        editTextInstitution = findViewById(R.id.editTextInstitution);
        editTextDesignation = findViewById(R.id.editTextDesignation);
        passwordVisibilityToggle = findViewById(R.id.passwordVisibilityToggle);
        confirmPasswordVisibilityToggle = findViewById(R.id.confirmPasswordVisibilityToggle);
        termsCheckbox = findViewById(R.id.terms_checkbox);

        findViewById(R.id.buttonRegister).setOnClickListener(new RegisterClickListener(this, 0));
        passwordVisibilityToggle.setOnClickListener(new RegisterClickListener(this, 1));
        confirmPasswordVisibilityToggle.setOnClickListener(new RegisterClickListener(this, 2));
    }

    static void onRegisterClick(RegisterActivity activity, View view) {
        activity.register();
    }

    static void onPasswordToggleClick(RegisterActivity activity, View view) {
        togglePasswordVisibility(activity.editTextPassword, activity.passwordVisibilityToggle);
    }

    static void onConfirmPasswordToggleClick(RegisterActivity activity, View view) {
        togglePasswordVisibility(activity.editTextConfirmPassword, activity.confirmPasswordVisibilityToggle);
    }

    /**
     * Switches one field between masked and plain text based on its current transformation.
     * Example: a masked field (PasswordTransformationMethod) becomes plain and its icon becomes
     * ic_eye_open; a second tap masks it again and shows ic_eye_closed.
     */
    private static void togglePasswordVisibility(EditText field, ImageView toggle) {
        boolean hidden = field.getTransformationMethod() instanceof PasswordTransformationMethod;
        field.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        toggle.setImageResource(hidden ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
        // Places the cursor at the end of the text after the switch, e.g. after 8 characters it
        // sits at position 8.
        field.setSelection(field.getText().length());
    }

    /**
     * Passwords are read untrimmed, so spaces count as characters, while the other four fields are
     * trimmed.
     */
    private void register() {
        String name = editTextName.getText().toString().trim();
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        String confirmPassword = editTextConfirmPassword.getText().toString();
        String institution = editTextInstitution.getText().toString().trim();
        String designation = editTextDesignation.getText().toString().trim();
        // A field holding only spaces counts as empty here, except the two password fields.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty() || institution.isEmpty() || designation.isEmpty()) {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked last, so mismatched passwords are reported even when the box is unticked.
        if (!termsCheckbox.isChecked()) {
            Toast.makeText(this, "Please accept the terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        // Firebase itself rejects a malformed e-mail, an address already in use or a password it
        // considers too weak; those errors reach the failure toast.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> {
                    Map<String, Object> profile = new HashMap<>();
                    profile.put("name", name);
                    profile.put("institution", institution);
                    profile.put("designation", designation);
                    // set() creates or replaces the document; its task is not observed and
                    // navigation does not wait for it. ProfileActivity's update() later relies on
                    // this document existing.
                    FirebaseFirestore.getInstance().collection("users").document(result.getUser().getUid()).set(profile);
                    startActivity(new Intent(this, MainActivity.class));
                    // finishAffinity closes this and the screens below it in the task, so Back
                    // from the main screen does not return to login or registration.
                    finishAffinity();
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Registration failed: " + e.getMessage(), Toast.LENGTH_LONG).show());
    }
}

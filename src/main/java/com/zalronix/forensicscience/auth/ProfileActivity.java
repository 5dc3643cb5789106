/*
 * Shows and edits the signed-in user's profile stored in Firestore under users/<uid>. The document
 * is read on start, its three fields are copied into an edit dialog, and a save writes them back
 * with update() and then re-reads the document so the screen shows what was stored. The save,
 * success and logout steps are static methods that take the activity as a parameter, and the
 * dialogs are wired to listener objects built with the activity and an index. Logout asks first
 * through UserAccount.confirmSignOut.
 */
package com.zalronix.forensicscience.auth;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.DialogOptionRouter;
import com.zalronix.forensicscience.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's profile (users/<uid>): name, institution and designation, editable. */
public class ProfileActivity extends BaseActivity {
    private TextView textViewFullName, textViewInstitution, textViewDesignation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        textViewFullName = findViewById(R.id.textViewFullName);
        textViewInstitution = findViewById(R.id.textViewInstitution);
        textViewDesignation = findViewById(R.id.textViewDesignation);
        ((TextView) findViewById(R.id.textViewEmail)).setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        loadProfile();
        findViewById(R.id.buttonEditProfile).setOnClickListener(v -> showEditProfileDialog());
        findViewById(R.id.buttonLogout).setOnClickListener(v -> UserAccount.confirmSignOut(this, new DialogClickDispatcher(this, 0)));
    }

    private DocumentReference profileDocument() {
        return FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    private void loadProfile() {
        // Asynchronous, and only success is handled, so after a failed read the three fields keep
        // their previous text.
        profileDocument().get().addOnSuccessListener(document -> {
            textViewFullName.setText(document.getString("name"));
            textViewInstitution.setText(document.getString("institution"));
            textViewDesignation.setText(document.getString("designation"));
        });
    }

    private void showEditProfileDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_profile, null);
        EditText editTextName = view.findViewById(R.id.editTextName);
        EditText editTextInstitution = view.findViewById(R.id.editTextInstitution);
        EditText editTextDesignation = view.findViewById(R.id.editTextDesignation);
        // Pre-fills the dialog with what is currently shown, so a save without edits writes the
        // same values back.
        editTextName.setText(textViewFullName.getText());
        editTextInstitution.setText(textViewInstitution.getText());
        editTextDesignation.setText(textViewDesignation.getText());
        new AlertDialog.Builder(this).setTitle("Edit Profile").setView(view)
                .setPositiveButton("Save", new DialogInputClickListener(this, editTextName, editTextInstitution, editTextDesignation, 0))
                .setNegativeButton("Cancel", new DialogOptionRouter(5))
                .show();
    }

    /**
     * Values are trimmed before saving, and an empty field is stored as an empty string. update()
     * changes only these three keys and fails if users/<uid> does not exist, which reaches the
     * failure listener below.
     */
    static void onSaveProfileClick(ProfileActivity activity, EditText name, EditText institution, EditText designation, DialogInterface dialog, int which) {
        ProgressDialog progressDialog = UserAccount.showProgress(activity, "Updating profile...");
        Map<String, Object> updates = new HashMap<>();
        updates.put("name", name.getText().toString().trim());
        updates.put("institution", institution.getText().toString().trim());
        updates.put("designation", designation.getText().toString().trim());
        activity.profileDocument().update(updates)
                .addOnSuccessListener(new DispatchSuccessListener(activity, progressDialog, dialog, 0))
                .addOnFailureListener(e -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Failed to update profile: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Closes the progress and edit dialogs, then reloads the document so the shown values come
     * from Firestore rather than from the form.
     */
    static void onProfileUpdated(ProfileActivity activity, ProgressDialog progressDialog, AlertDialog dialog, Void unused) {
        progressDialog.dismiss();
        dialog.dismiss();
        Toast.makeText(activity, "Profile updated", Toast.LENGTH_SHORT).show();
        activity.loadProfile();
    }

    static void onLogoutConfirmed(ProfileActivity activity, DialogInterface dialog, int which) {
        // Delegates to UserAccount.signOut, which signs out and starts the login screen in a
        // cleared task.
        UserAccount.signOut(activity);
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        // Closes the dialog it is given; the button index is ignored.
        dialog.dismiss();
    }
}

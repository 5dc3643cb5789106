/*
 * Tests the profile and account screens for a user who is signed in and whose profile document is
 * seeded before each test. Each flow clicks a screen button, fills and accepts the newest alert
 * dialog through confirm, and then checks the toast, the Firestore document or the FirebaseAuth
 * state. Account creation, clicks and started-screen checks come from SignInTest's static helpers.
 */
package com.zalronix.forensicscience.auth;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static com.zalronix.forensicscience.auth.SignInTest.assertStarted;
import static com.zalronix.forensicscience.auth.SignInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.forensicscience.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Address of the account made in signUp. The profile and reset assertions compare against it.
     */
    private String email;

    /**
     * newAccount returns with nobody signed in, so this sign-in has to happen first; otherwise
     * getCurrentUser would give no uid for the profile document.
     */
    @Before
    public void signUp() {
        email = SignInTest.newAccount("secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Pat Lee");
        profile.put("institution", "NFSU");
        profile.put("designation", "Student");
        // The profile is stored under the user's uid in the users collection, which is the same
        // path the tests read back.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(profile);
    }

    /**
     * Field ids in the order confirm fills them, so the values passed to confirm must follow this
     * order.
     */
    private static final int[] PROFILE = {R.id.editTextName, R.id.editTextInstitution, R.id.editTextDesignation};
    private static final int[] PASSWORDS = {R.id.editTextCurrentPassword, R.id.editTextNewPassword, R.id.editTextConfirmPassword};

    /** Fills the latest dialog's fields and presses its positive button. */
    private static AlertDialog confirm(int[] ids, String... fields) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only fields.length ids are used. Passing no values therefore just presses the button,
        // and ids must be at least as long as fields.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper runs the click handler's posted work and any task callbacks before
        // the caller checks toasts or stored data.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheAccountAndSavesEdits() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile loads asynchronously, so the queue is drained before the labels are read.
        ShadowLooper.idleMainLooper();
        assertEquals(email, text(activity, R.id.textViewEmail));
        assertEquals("Pat Lee", text(activity, R.id.textViewFullName));
        assertEquals("Student", text(activity, R.id.textViewDesignation));

        click(activity, R.id.buttonEditProfile);
        AlertDialog dialog = confirm(PROFILE, "Pat Lee-Rao", "LNJN NICFS", "Research Fellow");
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // Reading the document back shows the edit reached Firestore and did not only change the
        // screen.
        DocumentSnapshot saved = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult();
        assertEquals("Pat Lee-Rao", saved.getString("name"));
        assertEquals("LNJN NICFS", saved.getString("institution"));
        assertEquals("Research Fellow", saved.getString("designation"));
        // The label on screen is refreshed with the new designation.
        assertEquals("Research Fellow", text(activity, R.id.textViewDesignation));
    }

    @Test
    public void changePasswordChecksItsFieldsAndUpdatesIt() {
        UserAccount activity = Robolectric.buildActivity(UserAccount.class).setup().get();
        click(activity, R.id.buttonChangePassword);
        // The current password is correct, but the two new ones differ, which gives its own toast.
        confirm(PASSWORDS, "secret1", "newpass1", "newpass2");
        assertEquals("New passwords do not match", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.buttonChangePassword);
        confirm(PASSWORDS, "not-mine", "newpass1", "newpass1");
        // The toast puts FirebaseAuth's error message after a fixed prefix.
        assertEquals("Current password is incorrect: The password is wrong.", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.buttonChangePassword);
        confirm(PASSWORDS, "secret1", "newpass1", "newpass1");
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        // Signing in again succeeds only with the new password, which proves the change was
        // stored.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "newpass1").isSuccessful());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful());
    }

    @Test
    public void signingOutReturnsToSignIn() {
        UserAccount activity = Robolectric.buildActivity(UserAccount.class).setup().get();
        click(activity, R.id.buttonLogout);
        // The logout dialog has no fields, so an empty id array only presses its positive button.
        confirm(new int[0]);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertStarted(activity, LoginActivity.class);
        // The account screen finishes, so back does not return to a signed-out account page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTheResetToTheAccount() {
        UserAccount activity = Robolectric.buildActivity(UserAccount.class).setup().get();
        click(activity, R.id.textViewForgotPassword);
        // No address is typed here: the reset goes to the signed-in user's own email.
        assertTrue(logged("FirebaseAuth", "password reset e-mail sent to " + email));
        assertEquals("Password reset link sent to " + email, ShadowToast.getTextOfLatestToast());
    }
}

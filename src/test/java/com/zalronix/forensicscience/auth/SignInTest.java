/*
 * Tests registration, the password eye toggles, sign-in and the reset dialog, and holds static
 * helpers that AccountTest also uses. Each test types into a real activity's fields, clicks and
 * drains the main looper, and then reads the newest toast, the current FirebaseAuth user, the
 * Firestore profile or the next started activity.
 */
package com.zalronix.forensicscience.auth;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.text.method.PasswordTransformationMethod;

import com.zalronix.forensicscience.MainActivity;
import com.zalronix.forensicscience.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A new account (the stand-in keeps accounts for the whole run), signed out again. */
    static String newAccount(String password) {
        // nanoTime gives each call its own address, so repeated calls do not try to register an
        // address already taken.
        String email = "user" + System.nanoTime() + "@example.com";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        // Creating a user also signs it in, so signing out leaves each caller to sign in only when
        // it needs to.
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The looper is drained after the click, so listeners and auth or Firestore callbacks have run
     * before anything is asserted.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void assertStarted(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts in order. If nothing was started it returns null, and this line throws
        // instead of failing the assert.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesIncompleteFormsThenCreatesTheAccount() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An empty form is refused before anything else is checked.
        click(activity, R.id.buttonRegister);
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());

        String email = "asha" + System.nanoTime() + "@example.com";
        type(activity, R.id.editTextName, "Asha Rao");
        type(activity, R.id.editTextEmail, email);
        type(activity, R.id.editTextPassword, "secret1");
        type(activity, R.id.editTextConfirmPassword, "secret2");
        type(activity, R.id.editTextInstitution, "NFSU");
        type(activity, R.id.editTextDesignation, "Student");
        // All fields are filled, but the confirmation password differs.
        click(activity, R.id.buttonRegister);
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editTextConfirmPassword, "secret1");
        click(activity, R.id.buttonRegister);
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        // Nothing has been started while the terms box is unchecked.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.terms_checkbox)).setChecked(true);
        // With the terms accepted, registration signs the new user in and writes the profile under
        // its uid.
        click(activity, R.id.buttonRegister);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals(email, user.getEmail());
        DocumentSnapshot profile = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get().getResult();
        assertEquals("Asha Rao", profile.getString("name"));
        assertEquals("NFSU", profile.getString("institution"));
        assertEquals("Student", profile.getString("designation"));
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void eyeIconsShowAndHideTheirPassword() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.editTextPassword);
        EditText confirm = activity.findViewById(R.id.editTextConfirmPassword);
        // The first toggle reveals only its own field, and the confirm field stays masked.
        click(activity, R.id.passwordVisibilityToggle);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The confirm toggle reveals its field, and a second click on the first toggle masks the
        // password again, so each toggle flips one field.
        click(activity, R.id.confirmPasswordVisibilityToggle);
        click(activity, R.id.passwordVisibilityToggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The confirm toggle's icon is the open eye while its text is shown.
        assertEquals(R.drawable.ic_eye_open, shadowOf(((ImageView) activity.findViewById(R.id.confirmPasswordVisibilityToggle)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signInNeedsTheRightPassword() {
        String email = newAccount("secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A malformed address reaches FirebaseAuth, and its error text appears after the "Login
        // failed: " prefix.
        type(activity, R.id.editTextEmail, "ravi.at.example");
        type(activity, R.id.editTextPassword, "secret1");
        click(activity, R.id.buttonLogin);
        assertEquals("Login failed: The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editTextEmail, email);
        type(activity, R.id.editTextPassword, "wrong-password");
        click(activity, R.id.buttonLogin);
        assertEquals("Login failed: The password is wrong.", ShadowToast.getTextOfLatestToast());
        // No screen is opened after either failed attempt.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.editTextPassword, "secret1");
        click(activity, R.id.buttonLogin);
        assertStarted(activity, MainActivity.class);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // The earlier check already took the main-screen intent, so this one sees only the
        // register start.
        click(activity, R.id.textViewRegister);
        assertStarted(activity, RegisterActivity.class);
    }

    @Test
    public void forgotPasswordSendsTheReset() {
        String email = newAccount("secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.textViewForgotPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextResetEmail)).setText(email);
        // The reset button is inside the dialog, so the shared click helper cannot be used, and
        // the looper is drained by hand.
        dialog.findViewById(R.id.buttonReset).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("FirebaseAuth", "password reset e-mail sent to " + email));
        assertEquals("Password reset link sent to " + email, ShadowToast.getTextOfLatestToast());
        // The dialog closes once the reset has been sent.
        assertFalse(dialog.isShowing());
    }
}

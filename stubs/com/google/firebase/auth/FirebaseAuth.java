// Stand-in for Firebase Authentication: e-mail accounts are kept in a list in this process. Sign-in
// checks the password; a badly formed or taken e-mail, an unknown account, a wrong or short password
// are refused with an exception, and a password-reset e-mail is written to the log instead of being
// sent.
package com.google.firebase.auth;

import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts live only in this process, every task is already complete when returned, and each error
 * is a plain FirebaseAuthException with a message, unlike the SDK's more specific exception types.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (isBadlyFormatted(email)) {
            return Tasks.forException(badlyFormatted());
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("An account with this e-mail address already exists."));
        }
        if (FirebaseUser.isWeak(password)) {
            return Tasks.forException(FirebaseUser.weakPassword());
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, password);
        accounts.put(email, user);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (isBadlyFormatted(email)) {
            return Tasks.forException(badlyFormatted());
        }
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(noAccount());
        }
        if (!user.hasPassword(password)) {
            return Tasks.forException(FirebaseUser.wrongPassword());
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (isBadlyFormatted(email)) {
            return Tasks.forException(badlyFormatted());
        }
        if (!accounts.containsKey(email)) {
            return Tasks.forException(noAccount());
        }
        Log.i("FirebaseAuth", "password reset e-mail sent to " + email);
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static boolean isBadlyFormatted(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static FirebaseAuthException badlyFormatted() {
        return new FirebaseAuthException("The email address is badly formatted.");
    }

    private static FirebaseAuthException noAccount() {
        return new FirebaseAuthException("No account exists for this e-mail address.");
    }
}

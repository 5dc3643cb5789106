// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): an e-mail account whose
// password can be checked again and changed.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Each task is already complete; reauthenticate compares the credential's e-mail and password with
 * this account, and updatePassword refuses fewer than 6 characters.
 */
public final class FirebaseUser {
    private final String uid;
    private final String email;
    private String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equals(credential.email) || !hasPassword(credential.password)) {
            return Tasks.forException(wrongPassword());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        if (isWeak(newPassword)) {
            return Tasks.forException(weakPassword());
        }
        password = newPassword;
        return Tasks.forResult(null);
    }

    boolean hasPassword(String candidate) {
        return password.equals(candidate);
    }

    static boolean isWeak(String password) {
        return password.length() < 6;
    }

    static FirebaseAuthException weakPassword() {
        return new FirebaseAuthException("The password must have at least 6 characters.");
    }

    static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthException("The password is wrong.");
    }
}

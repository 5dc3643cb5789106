// Stand-in for Firebase Authentication's error (see FirebaseAuth): why a request was refused.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String message) {
        super(message);
    }
}

// Stand-in for Firebase Auth FirebaseAuth (not served): phone sign-in that accepts only the code
// PhoneAuthProvider logged for the verification; anything else fails as invalid credentials.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * Later calls return the first instance whatever app is passed, unlike Firebase, which keeps
     * one instance per app.
     */
    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String phone = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.verifiedPhone((PhoneAuthCredential) credential) : null;
        if (phone == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser(phone, app);
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        currentUser = null;
    }

    /** Email change with verification: the stand-in sends no mail and succeeds. */
    public Task<Void> zzr(String idToken, String newEmail, ActionCodeSettings settings) {
        return Tasks.forResult(null);
    }
}

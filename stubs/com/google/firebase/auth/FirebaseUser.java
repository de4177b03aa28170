// Stand-in for Firebase Auth FirebaseUser (not served): a user signed in by phone.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    private final String phoneNumber;
    private final FirebaseApp app;

    FirebaseUser(String phoneNumber, FirebaseApp app) {
        this.phoneNumber = phoneNumber;
        this.app = app;
    }

    /** The app this user belongs to. */
    public FirebaseApp zza() {
        return app;
    }
}

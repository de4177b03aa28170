// Stand-in for Firebase FirebaseApp (not served): the one default app.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * Never throws, unlike Firebase, which throws until the default app is initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}

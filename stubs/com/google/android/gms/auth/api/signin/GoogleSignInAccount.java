// Stand-in for Google Sign-In GoogleSignInAccount (not served): the signed-in account's id, email and names.
package com.google.android.gms.auth.api.signin;

/**
 * Only id, email and names here; the real class adds tokens and scopes.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;

    GoogleSignInAccount(String id, String email, String givenName, String familyName) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}

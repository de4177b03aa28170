// Stand-in for Firebase Auth AuthCredential (not served): what a sign-in is made with.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}

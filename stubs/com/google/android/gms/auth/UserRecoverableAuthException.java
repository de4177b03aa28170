// Stand-in for Google Play services auth UserRecoverableAuthException (not served): a failure
// the user could fix.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    /**
     * The intent is dropped here; the library keeps it for getIntent.
     */
    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
    }
}

// Stand-in for Google Play services auth TokenData (not served): a token read from a result
// bundle.
package com.google.android.gms.auth;

import android.os.Bundle;

public final class TokenData {
    private final String token;

    public TokenData(String token) {
        this.token = token;
    }

    /** The token stored in the bundle under the key, or null when there is none. */
    public static TokenData zza(Bundle bundle, String key) {
        Bundle details = bundle.getBundle(key);
        String token = details == null ? null : details.getString("token");
        return token == null ? null : new TokenData(token);
    }

    public String getToken() {
        return token;
    }
}

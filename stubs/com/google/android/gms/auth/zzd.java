// Stand-in for Google Play services auth util internals (not served): its logger and the check
// of a service result.
package com.google.android.gms.auth;

import com.google.android.gms.common.logging.Logger;

import java.io.IOException;

public final class zzd {
    public static final Logger c = new Logger("Auth", "GoogleAuthUtil");

    private zzd() {
    }

    /** A null service result means the service could not answer. */
    public static Object d(Object result) throws IOException {
        if (result == null) {
            c.w("Service call returned null.");
            throw new IOException("Service unavailable.");
        }
        return result;
    }
}

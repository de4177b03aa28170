// Stand-in for a User Messaging Platform (consent) internal class (not served): holds the default zzap.
package com.google.android.gms.internal.consent_sdk;

public final class c {
    public static final zzap a = new zzap();

    private c() {
    }
}

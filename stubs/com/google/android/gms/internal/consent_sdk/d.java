// Stand-in for a User Messaging Platform (consent) internal class (not served): holds the default zzar.
package com.google.android.gms.internal.consent_sdk;

public final class d {
    public static final zzar a = new zzar();

    private d() {
    }
}

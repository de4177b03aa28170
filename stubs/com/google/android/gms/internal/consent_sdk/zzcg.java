// Stand-in for a User Messaging Platform (consent) internal class (not served): wraps a provider so its value is made once.
package com.google.android.gms.internal.consent_sdk;

public final class zzcg {
    private zzcg() {
    }

    public static zzcl zza(zzch source) {
        return new zzcl(source);
    }
}

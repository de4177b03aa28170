// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of a fixed instance.
package com.google.android.gms.internal.consent_sdk;

public final class zzci {
    private zzci() {
    }

    public static zzch zza(Object instance) {
        return () -> instance;
    }
}

// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider that makes its value once and keeps it.
package com.google.android.gms.internal.consent_sdk;

public final class zzcl implements zzch {
    private final zzch source;
    private Object value;
    private boolean made;

    zzcl(zzch source) {
        this.source = source;
    }

    @Override
    public synchronized Object zzb() {
        if (!made) {
            value = source.zzb();
            made = true;
        }
        return value;
    }
}

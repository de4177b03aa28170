// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider whose source is set after it is made (for cycles).
package com.google.android.gms.internal.consent_sdk;

public final class zzcf implements zzch {
    private zzch delegate;

    public static void zza(zzcf provider, zzcl delegate) {
        if (provider.delegate != null) {
            throw new IllegalStateException();
        }
        provider.delegate = delegate;
    }

    @Override
    public Object zzb() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.zzb();
    }
}

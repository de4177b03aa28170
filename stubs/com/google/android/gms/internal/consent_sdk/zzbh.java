// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of the consent form loader.
package com.google.android.gms.internal.consent_sdk;

public final class zzbh implements zzch {
    private final Object[] parts;

    public zzbh(zzch a, zzap b, zzbn c) {
        this.parts = new Object[] {a, b, c};
    }

    @Override
    public Object zzb() {
        return parts.clone();
    }
}

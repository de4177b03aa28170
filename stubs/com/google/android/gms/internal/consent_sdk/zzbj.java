// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of the value of a base provider.
package com.google.android.gms.internal.consent_sdk;

public final class zzbj implements zzch {
    private final zzch base;

    public zzbj(zzch base) {
        this.base = base;
    }

    @Override
    public Object zzb() {
        return base.zzb();
    }
}

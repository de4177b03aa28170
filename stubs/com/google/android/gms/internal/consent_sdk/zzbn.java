// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of the consent form parts, made from eight providers and values.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn implements zzch {
    private final Object[] parts;

    public zzbn(zzch a, zzch b, zzap c, zzar d, zzch e, zzch f, zzch g, zzch h) {
        this.parts = new Object[] {a, b, c, d, e, f, g, h};
    }

    @Override
    public Object zzb() {
        return parts.clone();
    }
}

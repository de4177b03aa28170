// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of the consent information, made from six providers.
package com.google.android.gms.internal.consent_sdk;

public final class zzaz implements zzch {
    private final zzch[] parts;

    public zzaz(zzch a, zzch b, zzch c, zzch d, zzch e, zzch f) {
        this.parts = new zzch[] {a, b, c, d, e, f};
    }

    @Override
    public Object zzb() {
        return new zzay((Object[]) parts);
    }
}

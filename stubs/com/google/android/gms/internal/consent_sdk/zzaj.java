// Stand-in for a User Messaging Platform (consent) internal class (not served): the consent component's providers.
package com.google.android.gms.internal.consent_sdk;

public final class zzaj {
    public zzch c_3;
    public zzch d_3;
    public zzch e;
    public zzch g;
    public zzch h;
}

// Stand-in for a User Messaging Platform (consent) internal class (not served): a consent component: zza() gives the consent information.
package com.google.android.gms.internal.consent_sdk;

public interface zzat {
    zzay zza();
}

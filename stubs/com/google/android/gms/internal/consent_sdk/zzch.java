// Stand-in for a User Messaging Platform (consent) internal class (not served): a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface zzch {
    Object zzb();
}

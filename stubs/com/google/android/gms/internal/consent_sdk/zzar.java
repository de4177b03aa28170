// Stand-in for a User Messaging Platform (consent) internal class (not served): a default value of the consent component, used only as a type.
package com.google.android.gms.internal.consent_sdk;

public final class zzar {
}

// Stand-in for a User Messaging Platform (consent) internal class (not served): the source the consent component is built for, used only as a type.
package com.google.android.gms.internal.consent_sdk;

public final class zzbc {
}

// Stand-in for a User Messaging Platform (consent) internal class (not served): the consent information made by the component.
package com.google.android.gms.internal.consent_sdk;

public final class zzay {
    public final Object[] parts;

    zzay(Object... parts) {
        this.parts = parts;
    }
}

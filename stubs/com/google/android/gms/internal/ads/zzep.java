// Stand-in for a Google Mobile Ads internal class (not served): debug logging under a caller's tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzep {
    private zzep() {
    }

    public static void zze(String message, String tag) {
        Log.d(tag, message);
    }
}

// Stand-in for a Google Mobile Ads internal class (not served): ad logging, written to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzo {
    private zzbzo() {
    }

    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}

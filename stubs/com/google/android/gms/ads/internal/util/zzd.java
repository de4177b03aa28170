// Stand-in for a Google Mobile Ads internal utility (not served): zza(Context) does nothing here.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzd {
    private zzd() {
    }

    public static void zza(Context context) {
    }
}

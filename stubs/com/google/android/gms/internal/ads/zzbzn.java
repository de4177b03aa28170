// Stand-in for a Google Mobile Ads internal class (not served): ad client info; zzi() does nothing here.
package com.google.android.gms.internal.ads;

public final class zzbzn {
    private zzbzn() {
    }

    public static void zzi() {
    }
}

// Stand-in for a Google Mobile Ads internal class (not served): a DVB subtitle entry: language, type and initialization bytes.
package com.google.android.gms.internal.ads;

public final class zzajk {
    public final String a;
    public final int b;
    public final byte[] c;

    public zzajk(String language, int type, byte[] initializationData) {
        this.a = language;
        this.b = type;
        this.c = initializationData;
    }
}

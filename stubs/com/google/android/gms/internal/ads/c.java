// Stand-in for a Google Mobile Ads internal class (not served): an entry (index, value) of a resource table chunk, with its kind.
package com.google.android.gms.internal.ads;

public final class c {
    public final int a;
    public final int b;
    public final int kind;

    public c(int index, int value, int kind) {
        this.a = index;
        this.b = value;
        this.kind = kind;
    }
}

// Stand-in for a Google Mobile Ads internal class (not served): track id generator of a transport stream: program, stream id and step.
package com.google.android.gms.internal.ads;

public final class zzajn {
    public final int a;
    public final int b;
    public final int c;

    public zzajn(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.a = programNumber;
        this.b = firstTrackId;
        this.c = trackIdIncrement;
    }
}

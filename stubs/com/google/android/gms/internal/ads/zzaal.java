// Stand-in for a Google Mobile Ads internal class (not served): output of a media extractor; zzC() ends the list of tracks.
package com.google.android.gms.internal.ads;

public interface zzaal {
    void zzC();
}

// Stand-in for a Google Mobile Ads internal class (not served): reader of one elementary stream of a transport stream.
package com.google.android.gms.internal.ads;

public interface zzajo {
    void zzb(zzff timestampAdjuster, zzaal output, zzajn idGenerator);
}

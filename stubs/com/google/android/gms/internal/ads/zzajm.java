// Stand-in for a Google Mobile Ads internal class (not served): factory of stream readers by stream type.
package com.google.android.gms.internal.ads;

public interface zzajm {
    zzajo zza(int streamType, zzajl esInfo);
}

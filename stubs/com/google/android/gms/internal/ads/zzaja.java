// Stand-in for a Google Mobile Ads internal class (not served): reader of a transport stream section.
package com.google.android.gms.internal.ads;

public interface zzaja {
    void zzb(zzff timestampAdjuster, zzaal output, zzajn idGenerator);

    void zza(zzey sectionData);
}

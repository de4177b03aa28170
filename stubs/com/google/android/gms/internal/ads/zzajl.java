// Stand-in for a Google Mobile Ads internal class (not served): elementary stream info: type, language, DVB subtitle entries and descriptor bytes.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzajl {
    public final int zza;
    public final String zzb;
    public final List zzc;
    public final byte[] zzd;

    public zzajl(int streamType, String language, List dvbSubtitleInfos, byte[] descriptorBytes) {
        this.zza = streamType;
        this.zzb = language;
        this.zzc = dvbSubtitleInfos;
        this.zzd = descriptorBytes;
    }
}

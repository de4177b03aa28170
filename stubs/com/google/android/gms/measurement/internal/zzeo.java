// Stand-in for the measurement logger (not served): info, warning and debug channels.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzeo {
    private final zzem info = new zzem(Log.INFO);
    private final zzem warning = new zzem(Log.WARN);
    private final zzem debug = new zzem(Log.DEBUG);

    public zzem zzk() {
        return info;
    }

    public zzem zzd() {
        return warning;
    }

    public zzem zzj() {
        return debug;
    }
}

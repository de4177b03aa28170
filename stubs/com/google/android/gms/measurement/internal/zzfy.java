// Stand-in for the measurement service (not served): zzay() gives its logger.
package com.google.android.gms.measurement.internal;

public final class zzfy {
    private final zzeo logger = new zzeo();

    public zzeo zzay() {
        return logger;
    }
}

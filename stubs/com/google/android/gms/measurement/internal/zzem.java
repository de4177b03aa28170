// Stand-in for one measurement log channel (not served): writes to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzem {
    private final int priority;

    zzem(int priority) {
        this.priority = priority;
    }

    public void zza(String message) {
        Log.println(priority, "FA", message);
    }
}

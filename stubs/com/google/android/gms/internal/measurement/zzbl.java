// Stand-in for a measurement internal enum of operations (not served), read only by name().
package com.google.android.gms.internal.measurement;

public enum zzbl {
    UNKNOWN
}

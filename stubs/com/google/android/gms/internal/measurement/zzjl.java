// Stand-in for a measurement internal protobuf class (not served): bytes of an unsigned varint.
package com.google.android.gms.internal.measurement;

public final class zzjl {
    private zzjl() {
    }

    public static int zzA(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }
}

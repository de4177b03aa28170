// Stand-in for a Firebase Auth internal protobuf class (not served): bytes of an unsigned varint.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzabp {
    private zzabp() {
    }

    public static int zzE(int value) {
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

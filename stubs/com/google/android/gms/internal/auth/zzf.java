// Stand-in for Google Play services auth internals (not served): the token service seen through
// a binder. No service answers here, so every call fails with a RemoteException.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.RemoteException;

public final class zzf {
    private zzf() {
    }

    public static zze zza(IBinder binder) {
        return (account, scope, options) -> {
            throw new RemoteException("Google Play services are not available");
        };
    }
}

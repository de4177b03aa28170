// Stand-in for Google Play services auth (not served): a call made over a bound service binder.
package com.google.android.gms.auth;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public interface a {
    Object f(IBinder binder) throws RemoteException, GoogleAuthException, IOException;
}

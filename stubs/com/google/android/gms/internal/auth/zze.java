// Stand-in for Google Play services auth internals (not served): the token service interface.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

public interface zze {
    Bundle zza(Account account, String scope, Bundle options) throws RemoteException;
}

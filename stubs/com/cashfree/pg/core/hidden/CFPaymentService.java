// Stand-in for the Cashfree PG SDK (not served): CFPaymentService, the core payment service's network check.
package com.cashfree.pg.core.hidden;

import android.content.Context;

import com.cashfree.pg.network.NetworkConnectivityUtil;

public final class CFPaymentService {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkConnectivityUtil.isNetworkConnected(context);
    }
}

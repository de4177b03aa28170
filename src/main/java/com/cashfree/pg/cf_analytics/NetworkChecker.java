/*
 * Answers the network library's connectivity check by delegating to a helper chosen by mode. Mode
 * 0 asks NetworkConnectivityUtil with the given context, 1 asks the core payment service, and 2
 * asks the native payment service. Mode 3 and any other value ask NetworkConnectivityUtil using
 * the application context.
 */
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkConnectivityUtil;
import com.cashfree.pg.ui.api.CFNativePaymentService;
import com.cashfree.pg.ui.hidden.checkout.dialog.QRDialog;

public final class NetworkChecker implements INetworkChecks {
    public final int mode;
    public final Context context;

    public NetworkChecker(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // com.cashfree.pg.network.INetworkChecks
    public final boolean isNetworkConnected() {
        switch (this.mode) {
            case 0:
                return NetworkConnectivityUtil.isNetworkConnected(this.context);
            case 1:
                return CFPaymentService.isNetworkAvailable(this.context);
            case 2:
                return CFNativePaymentService.isNetworkAvailable(this.context);
            case 3:
                int i = QRDialog.stateFlag;
                return NetworkConnectivityUtil.isNetworkConnected(context.getApplicationContext());
            default:
                int i2 = QRDialog.stateFlag;
                return NetworkConnectivityUtil.isNetworkConnected(context.getApplicationContext());
        }
    }
}

// Stand-in for the Cashfree PG SDK (not served): CFNativeCoreCallbacks, the core payment events of the native checkout.
package com.cashfree.pg.ui.hidden.checkout.callbacks;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public abstract class CFNativeCoreCallbacks {
    public abstract void onPaymentFailure(CFErrorResponse errorResponse, String orderId);

    public abstract void onVerifyPayment(String orderId);

    public abstract void onQRFetched(String code);
}

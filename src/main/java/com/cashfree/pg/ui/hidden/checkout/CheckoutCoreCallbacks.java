/*
 * Receives payment-core callbacks for the native checkout: failures and fetched QR codes are
 * wrapped in CheckoutUiTask instances (types 18 and 17) and posted to the UI thread, while a
 * verify request goes straight to the activity on the calling thread.
 */
package com.cashfree.pg.ui.hidden.checkout;

import androidx.activity.CheckoutUiTask;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.checkout.callbacks.CFNativeCoreCallbacks;

public final class CheckoutCoreCallbacks extends CFNativeCoreCallbacks {

    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutCoreCallbacks(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentFailure(CFErrorResponse errorResponse, String orderId) {
        // The orderId argument is not passed on; only the error reaches the UI task.
        ThreadUtil.runOnUIThread(new CheckoutUiTask(18, this, errorResponse));
    }

    @Override
    public void onVerifyPayment(String orderId) {
        activity.verifyPayment(orderId);
    }

    @Override
    public void onQRFetched(String code) {
        ThreadUtil.runOnUIThread(new CheckoutUiTask(17, this, code));
    }
}

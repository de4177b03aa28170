// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.Checkout with its R8 member c = open.
// Reaches no Razorpay server: the order stays unpaid (onPaymentError) unless a test calls setPaid(true).
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    private static volatile boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Opens the checkout for the options; the result goes to the activity when it is a PaymentResultListener. */
    public void c(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener))
            return;
        PaymentResultListener listener = (PaymentResultListener) activity;
        String orderId = options != null ? options.optString("order_id") : "";
        boolean isPaid = paid;
        activity.runOnUiThread(() -> {
            if (isPaid)
                listener.onPaymentSuccess("pay_" + orderId);
            else
                listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"description\":\"Payment cancelled\"}}");
        });
    }
}

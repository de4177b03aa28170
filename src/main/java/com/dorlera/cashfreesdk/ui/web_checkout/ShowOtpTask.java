/*
 * Holds an OTP digit count and timeout together with the payment activity, and when run posts the
 * OTP form task onto that activity's UI thread.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

public final class ShowOtpTask implements Runnable {
    public final CFPaymentActivity activity;
    public final int digits;
    public final int timeoutSeconds;

    public ShowOtpTask(CFPaymentActivity activity, int digits, int timeoutSeconds) {
        this.activity = activity;
        this.digits = digits;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void run() {
        // Hands the actual work over to the UI thread.
        this.activity.runOnUiThread(new androidx.core.widget.ShowOtpFormTask(this, 18));
    }
}

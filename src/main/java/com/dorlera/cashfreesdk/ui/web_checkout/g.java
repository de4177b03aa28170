package com.dorlera.cashfreesdk.ui.web_checkout;

public final class g implements Runnable {
    public final CFPaymentActivity c;
    public final int a;
    public final int b;

    public g(CFPaymentActivity activity, int a, int b) {
        this.c = activity;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        // Hands the actual work over to the UI thread.
        this.c.runOnUiThread(new androidx.core.widget.ShowOtpFormTask(this, 18));
    }
}

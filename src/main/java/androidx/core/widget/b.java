package androidx.core.widget;

import com.dorlera.cashfreesdk.ui.web_checkout.ShowOtpTask;

/**
 * UI-thread work chosen by kind. 18: the Cashfree web checkout shows its OTP form with the
 * digit count and timeout held by ShowOtpTask.
 */
public final class b implements Runnable {
    public final Object a;
    public final int b;

    public b(Object holder, int kind) {
        this.a = holder;
        this.b = kind;
    }

    @Override
    public final void run() {
        ShowOtpTask otp = (ShowOtpTask) this.a;
        otp.activity.showOtpFragment(otp.digits, otp.timeoutSeconds);
    }
}

package androidx.core.widget;

import com.dorlera.cashfreesdk.ui.web_checkout.ShowOtpTask;

/**
 * UI-thread work chosen by kind. 18: the Cashfree web checkout shows its OTP form with the
 * digit count and timeout held by ShowOtpTask.
 */
public final class ShowOtpFormTask implements Runnable {
    public final Object holder;
    public final int kind;

    public ShowOtpFormTask(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind is not read; the holder must be a ShowOtpTask whatever the kind.
        ShowOtpTask otp = (ShowOtpTask) this.holder;
        otp.activity.showOtpFragment(otp.digits, otp.timeoutSeconds);
    }
}

package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

// Counts down the auto-fill delay and then submits the received OTP.
public final class n extends CountDownTimer {
    public final OtpFragment a_3;

    public n(OtpFragment otpFragment, long j) {
        super(j, 1000L);
        this.a_3 = otpFragment;
    }

    @Override
    public final void onFinish() {
        if (!this.a_3.dismissed) {
            this.a_3.listener.submitOtp(this.a_3.receivedOtp);
            this.a_3.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.OTP_UI_SUBMITTED);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.a_3.dismissed) {
            try {
                this.a_3.notifText.setText("Auto filling OTP in " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + " secs.");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

// Counts down the auto-fill delay and then submits the received OTP.
public final class n extends CountDownTimer {
    public final c a_3;

    public n(c otpFragment, long j) {
        super(j, 1000L);
        this.a_3 = otpFragment;
    }

    @Override
    public final void onFinish() {
        if (!this.a_3.l0) {
            this.a_3.i0.a(this.a_3.j0);
            this.a_3.k0.a(com.dorlera.cashfreesdk.d.a.a_2.OTP_UI_SUBMITTED);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.a_3.l0) {
            try {
                this.a_3.e0.setText("Auto filling OTP in " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + " secs.");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

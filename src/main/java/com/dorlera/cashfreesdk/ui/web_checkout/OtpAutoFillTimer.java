/*
 * Timer owned by an OtpFragment that ticks once a second to update the fragment's notice text, and
 * on finish submits the fragment's received OTP through its listener unless the fragment was
 * dismissed.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

// Counts down the auto-fill delay and then submits the received OTP.
public final class OtpAutoFillTimer extends CountDownTimer {
    public final OtpFragment fragment;

    public OtpAutoFillTimer(OtpFragment otpFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = otpFragment;
    }

    @Override
    public final void onFinish() {
        if (!this.fragment.dismissed) {
            this.fragment.listener.submitOtp(this.fragment.receivedOtp);
            this.fragment.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.OTP_UI_SUBMITTED);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.fragment.dismissed) {
            try {
                // toSeconds truncates, so 2,900 ms left shows as "2 secs".
                this.fragment.notifText.setText("Auto filling OTP in " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + " secs.");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Runs a one-minute countdown on the main screen, writing whole seconds left into resendText and
 * restoring a clickable resend label when it ends.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.CountDownTimer;

import com.dorvedor.onlinecasino.R;

public final class MainResendTimer extends CountDownTimer {
    public final MainActivity activity;

    public MainResendTimer(MainActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows seconds remaining rounded down, e.g. 1500 ms left shows "1".
        this.activity.resendText.setText(String.valueOf(millisUntilFinished / (long)1000));
    }

    @Override
    public final void onFinish() {
        // Restores the resend string and enables the label so it can be tapped again.
        activity.resendText.setText(activity.resources.getString(R.string.resend));
        activity.resendText.setClickable(true);
        activity.resendText.setEnabled(true);
    }
}

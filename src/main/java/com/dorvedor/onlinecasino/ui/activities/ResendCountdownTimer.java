/*
 * Counts down one minute on the profile screen's resend button, showing the remaining seconds each
 * second and then restoring its label and making it clickable again.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.CountDownTimer;

import com.dorvedor.onlinecasino.R;

public final class ResendCountdownTimer extends CountDownTimer {
    public final MyProfileActivity profileActivity;

    public ResendCountdownTimer(MyProfileActivity activity) {
        super(60000L, 1000L);
        this.profileActivity = activity;
    }

    @Override
    public final void onFinish() {
        profileActivity.resendButton.setText(profileActivity.context.getString(R.string.resend));
        profileActivity.resendButton.setClickable(true);
        profileActivity.resendButton.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59400 ms shows "59".
        this.profileActivity.resendButton.setText(String.valueOf(millisUntilFinished / 1000L));
    }
}

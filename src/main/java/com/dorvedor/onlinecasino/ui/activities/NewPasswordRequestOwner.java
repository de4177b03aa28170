package com.dorvedor.onlinecasino.ui.activities;

/** The forgot-password code screen as its new-password request and reply reach it. */
public final class NewPasswordRequestOwner {
    /**
     * Set once in the constructor; holders reach the screen only through this field.
     */
    public final FpOtpVerificationActivity activity;

    public NewPasswordRequestOwner(FpOtpVerificationActivity activity) {
        this.activity = activity;
    }
}

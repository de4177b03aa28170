package com.dorvedor.onlinecasino.ui.activities;

/** The forgot-password code screen as its new-password request and reply reach it. */
public final class OtpRequestSender {
    public final FpOtpVerificationActivity activity;

    public OtpRequestSender(FpOtpVerificationActivity activity) {
        this.activity = activity;
    }
}

// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.ResendOtpStatus.
package com.payu.otpassist.models;

public class ResendOtpStatus {
    public final String status;
    public final int attemptsLeft;

    public ResendOtpStatus(String status, int attemptsLeft) {
        this.status = status;
        this.attemptsLeft = attemptsLeft;
    }
}

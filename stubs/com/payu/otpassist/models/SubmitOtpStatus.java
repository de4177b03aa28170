// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.SubmitOtpStatus.
package com.payu.otpassist.models;

public class SubmitOtpStatus {
    public final String status;
    public final int attemptsLeft;

    public SubmitOtpStatus(String status, int attemptsLeft) {
        this.status = status;
        this.attemptsLeft = attemptsLeft;
    }
}

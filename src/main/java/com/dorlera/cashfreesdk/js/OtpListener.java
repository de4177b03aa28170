package com.dorlera.cashfreesdk.js;

/**
 * Called when the checkout page waits for an OTP of otpLength digits.
 */
public interface OtpListener {
    void showOtpUi(int otpLength, int timeout);
}

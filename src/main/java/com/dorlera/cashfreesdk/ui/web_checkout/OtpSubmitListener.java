/*
 * Callback that receives a one-time password string to submit.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

public interface OtpSubmitListener {
    void submitOtp(String otp);
}

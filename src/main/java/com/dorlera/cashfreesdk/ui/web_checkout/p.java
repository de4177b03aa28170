package com.dorlera.cashfreesdk.ui.web_checkout;

public interface p {
    void submitOtp(String otp);
}

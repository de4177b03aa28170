package com.dorlera.cashfreesdk.ui.web_checkout;

public interface p {
    void a(String otp);
}

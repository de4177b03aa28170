/*
 * Exposes showOTPScreen to page JavaScript and passes the OTP length and timeout unchanged to the
 * listener's showOtpUi.
 */
package com.dorlera.cashfreesdk.js;

import android.webkit.JavascriptInterface;

public class OtpJsBridge {

    public final OtpListener handler;

    public OtpJsBridge(OtpListener handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void showOTPScreen(int otpLength, int timeout) {
        handler.showOtpUi(otpLength, timeout);
    }
}

// Stand-in for the OTP view library com.mukesh:android-otpview-pinview (not served): its completion listener.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

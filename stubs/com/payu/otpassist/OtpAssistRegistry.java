// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.OtpAssistRegistry, the running payment's callback and config.
package com.payu.otpassist;

public final class OtpAssistRegistry {
    public static PayUOtpAssistCallback callback;
    public static PayUOtpAssistConfig config;

    private OtpAssistRegistry() {
    }
}

// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.PayUOtpAssistCallback, the merchant's result callback.
package com.payu.otpassist;

import com.payu.otpassist.models.PayUAcsRequest;

public abstract class PayUOtpAssistCallback {
    public void onPaymentInitiate(String response) {
    }

    public abstract void onPaymentSuccess(String merchantResponse, String payUResponse);

    public abstract void onPaymentFailure(String merchantResponse, String payUResponse);

    /** True when the merchant shows the bank page itself. */
    public boolean shouldHandleFallback(PayUAcsRequest request) {
        return false;
    }

    public abstract void onError(String errorCode, String errorMessage);
}

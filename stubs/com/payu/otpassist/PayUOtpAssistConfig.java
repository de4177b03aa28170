// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.PayUOtpAssistConfig, settings of one payment.
package com.payu.otpassist;

public class PayUOtpAssistConfig {
    public String paymentUrl;
    public Long waitingTime = 30000L;
    public Boolean shouldVibrateAfterPaymentSuccess = Boolean.TRUE;
}

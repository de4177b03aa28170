// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.PayUAcsRequest, the bank page handed to the fallback.
package com.payu.otpassist.models;

public class PayUAcsRequest {
    public String issuerUrl;
    public String issuerPostData;
    public String acsTemplate;
}

// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.ResendOtpResponse, the metaData of a resend-OTP reply.
package com.payu.otpassist.models;

public class ResendOtpResponse {
    public final String message;
    public final String referenceId;
    public final String statusCode;
    public final ResendOtpStatus resendOtpStatus;
    public final String txnId;
    public final String unmappedStatus;

    public ResendOtpResponse(String message, String referenceId, String statusCode, ResendOtpStatus resendOtpStatus, String txnId, String unmappedStatus) {
        this.message = message;
        this.referenceId = referenceId;
        this.statusCode = statusCode;
        this.resendOtpStatus = resendOtpStatus;
        this.txnId = txnId;
        this.unmappedStatus = unmappedStatus;
    }
}

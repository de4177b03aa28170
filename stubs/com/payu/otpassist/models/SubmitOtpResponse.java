// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.SubmitOtpResponse, the metaData of a submit-OTP reply.
package com.payu.otpassist.models;

public class SubmitOtpResponse {
    public final String message;
    public final String referenceId;
    public final String statusCode;
    public final SubmitOtpStatus submitOtpStatus;
    public final String txnId;
    public final String unmappedStatus;

    public SubmitOtpResponse(String message, String referenceId, String statusCode, SubmitOtpStatus submitOtpStatus, String txnId, String unmappedStatus) {
        this.message = message;
        this.referenceId = referenceId;
        this.statusCode = statusCode;
        this.submitOtpStatus = submitOtpStatus;
        this.txnId = txnId;
        this.unmappedStatus = unmappedStatus;
    }
}

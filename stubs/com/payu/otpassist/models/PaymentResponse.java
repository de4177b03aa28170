// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.models.PaymentResponse, the parsed initiate-payment reply.
package com.payu.otpassist.models;

public class PaymentResponse {
    public PaymentStatus paymentStatus;
    public EnrollmentInfo enrollmentInfo;
    public ResponseData responseData;

    public static class PaymentStatus {
        public String status;
        public String statusType;
        public String referenceId;
    }

    public static class EnrollmentInfo {
        public String firstName;
        public String lastName;
        public Boolean otpRequired;
    }

    public static class ResponseData {
        public String submitOtpUrl;
        public String issuerUrl;
        public String acsTemplate;
        public AcsDetails acsDetails;
    }

    public static class AcsDetails {
        public String md;
        public String paReq;
        public String termUrl;
    }
}

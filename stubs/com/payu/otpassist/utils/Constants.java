// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.utils.Constants, analytics keys and values.
package com.payu.otpassist.utils;

public final class Constants {
    public static final String PAYMENT_OPTION = "payment_option";
    public static final String NATIVE_FLOW = "native_flow";
    public static final String WEB_FLOW_THROUGH_ISSUER_URL = "web_flow_through_issuer_url";
    public static final String WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_flow_through_acs_template";
    public static final String OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "otp_assist_should_handle_fallback";
    public static final String OTP_SUBMIT_MANUALLY = "otp_submit_manually";
    public static final String OTP_SUBMIT_AUTO = "otp_submit_auto";
    public static final String OTP_RESEND = "otp_resend";
    public static final String EVENT_KEY = "key";
    public static final String VALUE = "value";
    public static final String TIMESTAMP = "ts";
    public static final String VERSION_CODE = "application_version";

    private Constants() {
    }
}

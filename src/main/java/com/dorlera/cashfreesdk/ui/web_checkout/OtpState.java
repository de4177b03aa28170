/*
 * Lists the three states an OTP wait can be in.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

public enum OtpState {
    WAITING_SMS,
    TIMED_OUT,
    SMS_RECEIVED
}

package com.dorlera.cashfreesdk.ui.web_checkout;

public enum q {
    WAITING_SMS,
    TIMED_OUT,
    SMS_RECEIVED
}

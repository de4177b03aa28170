package com.dorlera.cashfreesdk.utils;

/**
 * Events of the web checkout (CFPaymentActivity, its fragments and the action template).
 */
public enum AnalyticsEvent implements PaymentConstants.AnalyticsEventType {
    /**
     * toString gives the constant name, so renaming a constant changes the reported event name.
     */
    WEBVIEW_CHECKOUT_OPENED, NB_LOGIN_TRIG, SET_SAVED_CUST_ID, NAV_BACK_PRESS, NAV_BACK_HOME,
    CUST_ID_UI_SHOWN, CUST_ID_RESTORED, CUST_ID_SAVED, CUST_ID_CLEAR,
    ACTION_TEMP_DISABLED, ACTION_TEMP_RECEIVED, ACTION_TEMP_FETCH_ERROR,
    OTP_UI_SHOWN, OTP_RECEIVED, OTP_UI_SUBMITTED, OTP_UI_CANCELLED
}

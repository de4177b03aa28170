package com.dorlera.cashfreesdk.utils;

/**
 * Payment statuses and the analytics events of the native payment flows.
 */
public final class PaymentConstants {

    /**
     * Adding a TxStatus also needs the same name in AnalyticsEvent below.
     */
    public enum TxStatus {
        SUCCESS, FAILURE, FAILED, CANCELLED, INCOMPLETE, PENDING
    }

    /**
     * Any event AnalyticsPayload.addEvent takes; its toString is the event name.
     */
    public interface AnalyticsEventType {
    }

    /**
     * Events of the native flows. The TxStatus names are here too, because logEvent looks a
     * status up with valueOf.
     */
    public enum AnalyticsEvent implements AnalyticsEventType {
        NAV_BACK_EXIT, AMAZON_PAY_OPENED, GPAY_OPENED, PHONEPE_OPENED, UPI_APP_OPENED, UPI_LIST_OPENED,
        /**
         * These six must match the TxStatus names exactly, or valueOf throws
         * IllegalArgumentException for a status that is missing.
         */
        SUCCESS, FAILURE, FAILED, CANCELLED, INCOMPLETE, PENDING
    }
}

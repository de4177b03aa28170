/*
 * Fills the key-value payloads attached to checkout analytics events. Each constructor reads a
 * different source (payment initiation data, the activity's current payment, or an error
 * response), and an int actionType picks which keys and values go in. Keys are set only during
 * construction, so callers either take a prebuilt payload or use the empty constructor and put
 * their own keys, as CheckoutActionHandler does. Values are enum names, ids, names, error codes
 * and messages, or fixed strings such as "UPI" and "cancelled".
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.util.HashMap;

public final class CheckoutAnalyticsMap extends HashMap {

    public CheckoutAnalyticsMap() {

    }

    /**
     * Types 25 and 26 record the payment's own mode name and id; any other type records
     * NET_BANKING with the name, where appending "" turns a null name into the text "null".
     */
    public CheckoutAnalyticsMap(PaymentInitiationData paymentData, int actionType) {
        switch (actionType) {
            case 25:
                put("payment_mode", paymentData.getPaymentMode().name());
                put("payment_method", paymentData.getId());
                break;
            case 26:
                put("payment_mode", paymentData.getPaymentMode().name());
                put("payment_method", paymentData.getId());
                break;
            default:
                put("payment_mode", PaymentMode.NET_BANKING.name());
                put("payment_method", paymentData.getName() + "");
        }
    }

    /**
     * err is stored under order_id; type 4 tags the verify_callback channel, and every other type
     * marks the attempt ended. Both branches read the mode of activity.paymentInitiationData, so
     * it must be set.
     */
    public CheckoutAnalyticsMap(CashfreeNativeCheckoutActivity activity, String err, int actionType) {
        switch (actionType) {
            case 4:
                put("order_id", err);
                put("payment_method", activity.paymentInitiationData.getPaymentMode().name());
                put("channel", "verify_callback");
                break;
            default:
                put("order_id", err);
                put("payment_method", activity.paymentInitiationData.getPaymentMode().name());
                put("payment_attempt_status", "ended");
        }
    }

    /**
     * Type 13 records the current payment's mode next to the error; any other type describes a UPI
     * collect failure and uses the payment data id as the channel.
     */
    public CheckoutAnalyticsMap(CashfreeNativeCheckoutActivity activity, CFErrorResponse error, int actionType) {
        switch (actionType) {
            case 13:
                put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                put("error_code", error.getCode());
                put("error_message", error.getMessage());
                break;
            default:
                put("payment_mode", "UPI");
                put("channel", activity.paymentInitiationData.getId());
                put("payment_method", "COLLECT");
                put("error_code", error.getCode());
                put("error_message", error.getMessage());
        }
    }


    /**
     * Types 10, 12, 14 and the default mark the attempt cancelled; only type 1 marks it failed.
     * Type 1 and the default turn QR_CODE, UPI_COLLECT and UPI_INTENT into payment_mode UPI with
     * channel QR, COLLECT or INTENT; for example, a named UPI_INTENT payment under type 1 yields
     * payment_mode UPI, channel INTENT, payment_method set to the name, and payment_attempt_status
     * failed.
     */
    public CheckoutAnalyticsMap(CashfreeNativeCheckoutActivity activity, int actionType) {
        switch (actionType) {
            case 10:
                put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                // When the name is null or empty, payment_method is left out instead of being
                // stored empty.
                if (null != activity.paymentInitiationData.getName() && !activity.paymentInitiationData.getName().isEmpty()) {
                    put("payment_method", activity.paymentInitiationData.getName());
                }
                put("payment_attempt_status", "cancelled");
                break;
            case 14:
                put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                if (null != activity.paymentInitiationData.getName() && !activity.paymentInitiationData.getName().isEmpty()) {
                    put("payment_method", activity.paymentInitiationData.getName());
                }
                put("payment_attempt_status", "cancelled");
                break;
            case 12:
                put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                if (null != activity.paymentInitiationData.getName() && !activity.paymentInitiationData.getName().isEmpty()) {
                    put("payment_method", activity.paymentInitiationData.getName());
                }
                put("payment_attempt_status", "cancelled");
                break;
            case 1:
                // mode.equals is called on the returned mode, so a null payment mode is not
                // accepted here.
                PaymentMode mode = activity.paymentInitiationData.getPaymentMode();
                if (mode.equals(PaymentMode.QR_CODE)) {
                    put("payment_mode", "UPI");
                    put("channel", "QR");
                } else if (mode.equals(PaymentMode.UPI_COLLECT)) {
                    put("payment_mode", "UPI");
                    put("channel", "COLLECT");
                } else if (mode.equals(PaymentMode.UPI_INTENT)) {
                    put("payment_mode", "UPI");
                    put("channel", "INTENT");
                } else {
                    put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                }
                if (null != activity.paymentInitiationData.getName() && !activity.paymentInitiationData.getName().isEmpty()) {
                    put("payment_method", activity.paymentInitiationData.getName()

                    );
                }
                put("payment_attempt_status", "failed");
                break;
            default:
                mode = activity.paymentInitiationData.getPaymentMode();
                if (mode.equals(PaymentMode.QR_CODE)) {
                    put("payment_mode", "UPI");
                    put("channel", "QR");
                } else if (mode.equals(PaymentMode.UPI_COLLECT)) {
                    put("payment_mode", "UPI");
                    put("channel", "COLLECT");
                } else if (mode.equals(PaymentMode.UPI_INTENT)) {
                    put("payment_mode", "UPI");
                    put("channel", "INTENT");
                } else {
                    put("payment_mode", activity.paymentInitiationData.getPaymentMode().name());
                }
                if (null != activity.paymentInitiationData.getName() && !activity.paymentInitiationData.getName().isEmpty()) {
                    put("payment_method", activity.paymentInitiationData.getName());
                }
                put("payment_attempt_status", "cancelled");
                break;
        }
    }

    /**
     * Types 19 and 22 record only the error fields; type 11 and the default also tag the payment
     * mode as CARD. Only type 18 checks for a null error, leaving the map empty in that case.
     */
    public CheckoutAnalyticsMap(CFErrorResponse error, int actionType) {
        switch (actionType) {
            case 19:
                put("error_code", error.getCode());
                put("error_message", error.getMessage());
                break;
            case 22:
                put("error_code", error.getCode());
                put("error_message", error.getMessage());
                break;
            case 11:
                put("payment_mode", PaymentMode.CARD.name());
                put("error_code", error.getCode());
                put("error_message", error.getMessage());
                break;
            case 18:
                if (null != error) {
                    put("error_code", error.getCode());
                    put("error_message", error.getMessage());
                }
                break;
            default:
                put("payment_mode", PaymentMode.CARD.name());
                put("error_code", error.getCode());
                put("error_message", error.getMessage());

        }
    }
}

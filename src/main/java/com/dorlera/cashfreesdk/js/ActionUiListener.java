package com.dorlera.cashfreesdk.js;

import java.util.Map;

/**
 * Receives the payment result the checkout page reports.
 */
public interface ActionUiListener {
    /**
     * Every key and value of the result is a String.
     */
    void handlePaymentResult(Map<String, String> result);
}

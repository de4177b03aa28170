package com.dorlera.cashfreesdk.api.orders;

/**
 * Receives the message of a failed API call; it may be null.
 */
public interface ApiErrorListener {
    /**
     * ActionTemplateErrorListener ignores this message and still loads the payment form.
     */
    void onResult(String error);
}

package com.dorlera.cashfreesdk.api.orders;

/**
 * Receives the body of a successful API call.
 */
public interface ApiSuccessListener {
    /**
     * ActionTemplateListener treats a null or empty body as no template.
     */
    void onResult(String response);
}

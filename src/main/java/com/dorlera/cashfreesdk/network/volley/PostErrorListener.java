/*
 * Adapts a Volley POST error to the SDK error callback. The callback, if set, gets the possibly
 * null message. The message, or "volley error" when absent, is logged through PaymentLogger.
 */
package com.dorlera.cashfreesdk.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class PostErrorListener implements Response.ErrorListener {

    public final ApiErrorListener callback;

    public PostErrorListener(ApiErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // With a null callback the error is only logged.
        if (callback != null) {
            callback.onResult(error.getMessage());
        }

        String errorMessage = "volley error";
        if (error.getMessage() != null) {
            errorMessage = error.getMessage();
        }
        PaymentLogger.logInfo("VolleyRestImpl", errorMessage);
    }
}

/*
 * Adapts a Volley GET error to the SDK error callback and passes on the error message, which may
 * be null. The message is then logged, with "volley error" used when there is none.
 */
package com.dorlera.cashfreesdk.network.volley;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;

public final class GetErrorListener implements Response.ErrorListener {

    public final ApiErrorListener callback;

    public GetErrorListener(ApiErrorListener callback) {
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
        Log.d("VolleyRestImpl", errorMessage);
    }
}

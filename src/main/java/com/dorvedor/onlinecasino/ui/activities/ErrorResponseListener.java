package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener of the requests that pass a screen code (15, 18, 19, 26, ...). The codes
 * are MainErrorListener's, which logs the error for the screen the code names.
 */
public final class ErrorResponseListener implements Response.ErrorListener {
    public final int errorType;
    private final MainErrorListener log;

    public ErrorResponseListener(int errorType) {
        this.errorType = errorType;
        // Built once here, so every error of this listener is logged under the code given at
        // construction.
        this.log = new MainErrorListener(errorType);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        log.onErrorResponse(error);
    }
}

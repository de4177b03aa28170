/*
 * Builds a Volley GET request for the main screen with no body, sending only an x-localization
 * header taken from the activity's context.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class MainLocalizedGetRequest extends JsonObjectRequest {
    public final MainActivity activity;

    public MainLocalizedGetRequest(MainActivity activity, String url, MainResponseListener listener, MainErrorListener errorListener) {
        // The method is fixed to GET and the body to null, whatever the caller wants.
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // The locale header is the only one sent; no Authorization is added.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return headers;
    }
}

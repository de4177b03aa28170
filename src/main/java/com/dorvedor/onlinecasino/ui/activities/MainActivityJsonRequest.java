/*
 * Sends body as JSON to url, as POST when body is non-null and GET when it is null, passing
 * replies to MainActivityResponseListener and failures to ErrorResponseListener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MainActivityJsonRequest extends JsonObjectRequest {
    public final MainActivity activity;

    public MainActivityJsonRequest(MainActivity mainActivity, String url, JSONObject body, MainActivityResponseListener responseListener, ErrorResponseListener errorResponseListener) {
        super(url, body, responseListener, errorResponseListener);
        this.activity = mainActivity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // Only the locale header is sent; no Authorization value is added.
        map.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return map;
    }
}

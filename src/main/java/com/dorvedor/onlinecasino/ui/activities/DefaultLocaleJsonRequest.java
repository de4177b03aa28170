/*
 * Volley JSON request whose headers are always a one-entry map with x-localization set to en,
 * whatever locale the app has saved. Method, URL, body and listeners go unchanged to
 * JsonObjectRequest.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class DefaultLocaleJsonRequest extends JsonObjectRequest {
    @Override // com.android.volley.Request
    public final Map getHeaders() {
        return android.support.v4.media.TextHelpers.singleEntryMap("x-localization", "en");
    }

    public DefaultLocaleJsonRequest(int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}

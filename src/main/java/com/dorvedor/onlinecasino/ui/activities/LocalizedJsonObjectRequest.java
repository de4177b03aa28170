/*
 * Volley JSON request that is always sent as POST and adds an x-localization header taken from the
 * locale LocaleHelper has persisted for the host activity's context.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LocalizedJsonObjectRequest extends JsonObjectRequest {
    public final LocalizedRequestHost host;

    public LocalizedJsonObjectRequest(LocalizedRequestHost host, String url, JSONObject body, com.cashfree.pg.image_caching.SharedCallback listener, ErrorResponseListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.host = host;
    }

    @Override
    public final Map getHeaders() {
        // Volley calls getHeaders when the request is performed, so the locale is read at send
        // time rather than when the request is built.
        HashMap headers = new HashMap();
        headers.put("x-localization", LocaleHelper.getPersist(this.host.activity.context));
        return headers;
    }
}

/*
 * Builds a Volley JSON request for the add-money screen whose only custom header is a bearer
 * Authorization value derived from the activity's currentUser. URL, body and both listeners pass
 * straight to JsonObjectRequest, which posts when the body is non-null and gets otherwise.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AddMoneyAuthRequest extends JsonObjectRequest {
    public final AddMoneyActivity activity;

    public AddMoneyAuthRequest(AddMoneyActivity activity, String url, JSONObject jsonObject, AddMoneyRetryListener listener, AddMoneyRetryListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // The map, the "Bearer " builder and the Content-Type key and value are all handed to
        // AppHelper.putAuthorizationHeader, and its return becomes the Authorization value; this
        // runs again each time Volley asks for headers.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.activity.currentUser, new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

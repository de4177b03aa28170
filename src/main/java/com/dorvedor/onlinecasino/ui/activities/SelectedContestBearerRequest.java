/*
 * Builds a Volley JSON request for the selected-contest screen with a bearer Authorization header
 * for the stored logged-in user. Its headers are built exactly as in SelectedContestAuthRequest.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SelectedContestBearerRequest extends JsonObjectRequest {
    public final SelectedMyContestActivity activity;

    public SelectedContestBearerRequest(SelectedMyContestActivity activity, String url, JSONObject jsonObject, SelectedContestResponseListener listener, RequestErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // Authorization comes from AppHelper.putAuthorizationHeader, which also receives this map
        // and the Content-Type key and value; the user is fetched from userLocalStore each time
        // headers are built.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

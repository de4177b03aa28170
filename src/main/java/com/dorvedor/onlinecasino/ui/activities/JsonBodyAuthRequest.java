/*
 * Sends a Volley JSON request carrying the given body, as POST when the body is non-null and GET
 * when it is null, authorised from the contest activity's logged-in user.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonBodyAuthRequest extends JsonObjectRequest {
    public final SelectedMyContestActivity activity;

    public JsonBodyAuthRequest(SelectedMyContestActivity contestActivity, String url, JSONObject body, JsonSuccessListener successListener, ErrorResponseListener errorListener) {
        super(url, body, successListener, errorListener);
        this.activity = contestActivity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The user is read when Volley calls getHeaders, not at construction, so the token
        // reflects the store at send time.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

/*
 * Issues a bodyless Volley JSON request, which Volley sends as a GET, with headers rebuilt on each
 * getHeaders call from the contest activity's current logged-in user.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public final class ContestAuthRequest extends JsonObjectRequest {
    public final SelectedMyContestActivity activity;

    public ContestAuthRequest(SelectedMyContestActivity contestActivity, String url, JsonSuccessListener successListener, ActivityErrorLogListener errorListener) {
        super(url, null, successListener, errorListener);
        this.activity = contestActivity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The helper is handed the map, the JSON content-type pair and a "Bearer " prefix, and its
        // return value becomes the Authorization value.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

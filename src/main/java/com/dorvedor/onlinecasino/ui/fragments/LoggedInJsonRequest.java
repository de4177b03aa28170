/*
 * Sends a Volley JSON object request with no body to the given URL, passing the success and
 * failure callbacks straight to the base class. The bearer header is built from the stored
 * logged-in user in getHeaders, which Volley calls when it sends the request, so the user is read
 * then rather than at construction.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class LoggedInJsonRequest extends JsonObjectRequest {
    public final UserLocalStore userStore;

    public LoggedInJsonRequest(String url, MultiCallbackListener jsonResponse, ActivityErrorLogListener errorResponse, UserLocalStore userLocalStore) {
        // With a null body, Volley's JsonObjectRequest uses GET for this constructor.
        super(url, null, jsonResponse, errorResponse);
        this.userStore = userLocalStore;
    }

    @Override // com.android.volley.toolbox.JsonRequest, com.android.volley.Request
    public Map getHeaders() {
        // A new map is built on each call, so headers never carry over between sends.
        HashMap<String, String> headers = new HashMap<>();
        // Builds the bearer value and also puts the Content-Type header into the map
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

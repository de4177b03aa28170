/*
 * Builds a Volley JSON request for the add-money screen that authenticates with HTTP Basic
 * credentials taken from the logged-in user in the activity's userLocalStore, and sends a JSON
 * Content-Type.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AddMoneyBasicAuthRequest extends JsonObjectRequest {
    public final AddMoneyActivity activity;

    public AddMoneyBasicAuthRequest(AddMoneyActivity activity, String url, JSONObject jsonObject, AddMoneyResponseListener listener, AddMoneyRetryListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // The user is re-read from the store on every getHeaders call.
        CurrentUser loggedInUser = this.activity.userLocalStore.getLoggedInUser();
        headers.put("Content-Type", "application/json");
        // NO_WRAP keeps the encoded value on one line so the header holds no newline; for example
        // username "a" and password "b" give "a:b", sent as "Basic YTpi".
        headers.put("Authorization", "Basic " + Base64.encodeToString((loggedInUser.getUsername() + ":" + loggedInUser.getPassword()).getBytes(), Base64.NO_WRAP));
        return headers;
    }
}

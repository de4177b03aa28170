/*
 * Volley JSON request whose headers come from a UserLocalStore handed in by the caller rather than
 * from an activity. It sets only the authorization-related headers passed through
 * AppHelper.putAuthorizationHeader and, unlike the other requests here, no x-localization header.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class UserJsonRequest extends JsonObjectRequest {
    public final UserLocalStore store;

    public UserJsonRequest(String url, JSONObject body, com.cashfree.pg.image_caching.ApiResponseHandler apiResponseHandler, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener, UserLocalStore userLocalStore) {
        super(url, body, apiResponseHandler, errorListener);
        this.store = userLocalStore;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The user returned by the store is dereferenced right away, so header building requires a
        // non-null logged-in user.
        CurrentUser loggedInUser = this.store.getLoggedInUser();
        // The encoded credentials are never put into the headers.
        String encodeToString = Base64.encodeToString((loggedInUser.getUsername() + ":" + loggedInUser.getPassword()).getBytes(), Base64.NO_WRAP);
        StringBuilder sb = new StringBuilder("Bearer ");
        headers.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, sb, headers, "Content-Type", "application/json"));
        return headers;
    }
}

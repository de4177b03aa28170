package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request carrying only Content-Type and the bearer Authorization header, without a locale header.
 */
public final class UserJsonRequest extends JsonObjectRequest {
    public final UserLocalStore store;

    public UserJsonRequest(String str, JSONObject jSONObject, com.cashfree.pg.image_caching.ApiResponseHandler apiResponseHandler, androidx.constraintlayout.core.state.VolleyErrorLogger eVar, UserLocalStore userLocalStore) {
        super(str, jSONObject, apiResponseHandler, eVar);
        this.store = userLocalStore;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Throws if no user is logged in and getLoggedInUser returns null.
        CurrentUser loggedInUser = this.store.getLoggedInUser();
        // Flag 2 is NO_WRAP; the encoded credentials are never put into the headers.
        String encodeToString = Base64.encodeToString((loggedInUser.getUsername() + ":" + loggedInUser.getPassword()).getBytes(), 2);
        StringBuilder sb = new StringBuilder("Bearer ");
        // The helper adds Content-Type to the map and returns the bearer value.
        hashMap.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, sb, hashMap, "Content-Type", "application/json"));
        return hashMap;
    }
}

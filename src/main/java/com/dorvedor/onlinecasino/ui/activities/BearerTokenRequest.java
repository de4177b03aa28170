/*
 * Builds an authenticated Volley JSON request for the logged-in user. The null body passed to
 * JsonObjectRequest makes Volley send it as a GET, and getHeaders fills the header map through
 * AppHelper each time Volley asks for headers.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import androidx.browser.trusted.a;

import java.util.HashMap;
import java.util.Map;

public final class BearerTokenRequest extends JsonObjectRequest {

    /**
     * Read on every getHeaders call, so the headers use whichever user is stored when the request
     * is sent.
     */
    public final UserLocalStore userStore;

    public BearerTokenRequest(String url,
                              a listener,
                              RequestErrorListener errorListener,
                              UserLocalStore userStore) {
        super(url, null, listener, errorListener);
        this.userStore = userStore;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map getHeaders() {
        Map params = new HashMap();
        CurrentUser loggedInUser = userStore.getLoggedInUser();
        // The Authorization value is whatever AppHelper.putAuthorizationHeader returns when given
        // the user, a builder holding "Bearer ", this same map and the
        // Content-Type/application-json pair.
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(loggedInUser,
                        new StringBuilder("Bearer "),
                        params, "Content-Type",
                        "application/json"));
        return params;
    }
}

/*
 * A Volley JSON request that adds a bearer Authorization header, built from the stored logged-in
 * user each time headers are asked for. Passing a null body to JsonObjectRequest makes Volley send
 * it as a GET.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedJsonRequest extends JsonObjectRequest {
    public final UserLocalStore store;

    public AuthenticatedJsonRequest(
            String url,
            androidx.browser.trusted.a listener,
            MainErrorListener errorListener,
            UserLocalStore store) {
        super(
                url,
                null,
                listener,
                errorListener);

        this.store = store;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();

        headers.put("Authorization", AppHelper.putAuthorizationHeader(
                this.store.getLoggedInUser(),
                new StringBuilder("Bearer "),
                headers,
                "Content-Type",
                "application/json"));

        return headers;
    }
}

/*
 * Builds the slider request's headers from the stored logged-in user, at send time.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

/** GET of the home banner slider, with the Bearer token (it is given no context for a language). */
public final class SliderRequest extends JsonObjectRequest {
    public final UserLocalStore userStore;

    public SliderRequest(String url, PlayResponseListener listener, PlayErrorListener errorListener, UserLocalStore userStore) {
        // A null body makes Volley's JsonObjectRequest send GET.
        super(url, null, listener, errorListener);
        this.userStore = userStore;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Only Authorization is put here; putAuthorizationHeader is also handed the map and the
        // Content-Type pair.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}

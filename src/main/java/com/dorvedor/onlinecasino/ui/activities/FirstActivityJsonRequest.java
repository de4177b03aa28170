/*
 * Requests JSON with no body, which Volley's four-argument JsonObjectRequest constructor sends as
 * GET, and attaches headers built from FirstActivity's stored user and locale.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class FirstActivityJsonRequest extends JsonObjectRequest {
    public final FirstActivity activity;

    public FirstActivityJsonRequest(FirstActivity activity, String url, androidx.browser.trusted.a listener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
        super(url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // Unlike AboutUsJsonRequest, this reuses the activity's userLocalStore rather than
        // creating one, so that field must be set before Volley calls getHeaders.
        map.put("Authorization", AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), map, "Content-Type", "application/json"));
        map.put("x-localization", LocaleHelper.getPersist(activity.context));
        return map;
    }
}

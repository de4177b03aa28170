/*
 * A Volley request whose headers carry the logged-in user's Bearer token and the persisted
 * language, both read through the MeFragment it was given.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.ui.activities.SimpleResponseListener;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** POST of the profile tab's settings (push notifications), with the Bearer token and language. */
public final class MeFragmentJsonRequest extends JsonObjectRequest {
    public final MeFragment fragment;

    public MeFragmentJsonRequest(MeFragment fragment, String url, JSONObject body, SimpleResponseListener listener, SimpleResponseListener errorListener) {
        // Volley's four-argument JsonObjectRequest sends POST when the body is non-null and GET
        // when it is null.
        super(url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // putAuthorizationHeader is also handed the map and the Content-Type pair, besides
        // returning the Authorization value.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(fragment.userDetails, new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(fragment.appContext));
        return headers;
    }
}

/*
 * A Volley GET for the dashboard, whose failures go to ActivityErrorLogListener rather than the
 * play tab's error listener. It keeps no store of its own and reads the user through the fragment,
 * so fragment.localStore must be set before the request is sent.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

/** GET of the member's dashboard (wallet and join money), with the Bearer token and language. */
public final class DashboardRequest extends JsonObjectRequest {
    public final PlayFragment fragment;

    public DashboardRequest(PlayFragment fragment, String url, PlayResponseListener listener, ActivityErrorLogListener errorListener) {
        super(url, null, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The user comes from the fragment's localStore, and AppHelper builds the value from it
        // and a "Bearer " prefix.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(fragment.localStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        // x-localization is the language persisted by LocaleHelper, read with the fragment's
        // context.
        headers.put("x-localization", LocaleHelper.getPersist(fragment.context));
        return headers;
    }
}

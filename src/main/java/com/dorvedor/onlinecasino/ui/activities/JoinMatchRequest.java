/*
 * Volley request that POSTs the join body to the match URL. The token and language headers are
 * added at send time from the store the caller supplies, and replies go to JoinMatchListener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** POST of a match join (positions and player names), with the Bearer token and language. */
public final class JoinMatchRequest extends JsonObjectRequest {
    public final JoiningMatch activity;
    public final UserLocalStore userStore;

    public JoinMatchRequest(JoiningMatch activity, String url, JSONObject params, JoinMatchListener listener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener, UserLocalStore userStore) {
        // A non-null params makes JsonObjectRequest use POST; a null one would turn it into a GET.
        super(url, params, listener, errorListener);
        this.activity = activity;
        this.userStore = userStore;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity));
        return headers;
    }
}

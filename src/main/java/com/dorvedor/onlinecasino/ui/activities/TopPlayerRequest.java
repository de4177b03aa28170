/*
 * GET request for the top player list, sent with no body. Its headers hold the bearer value for
 * the stored user and the locale persisted for the activity's localeContext.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class TopPlayerRequest extends JsonObjectRequest {

    public final TopPlayerActivity activity;

    public TopPlayerRequest(TopPlayerActivity activity, String url, MultiCallbackListener listener, ActivityErrorLogListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The user store is created fresh from the application context each time headers are
        // built. The map and the Content-Type pair are handed to AppHelper along with the user.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(activity.getApplicationContext()).getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.localeContext));
        return headers;
    }
}

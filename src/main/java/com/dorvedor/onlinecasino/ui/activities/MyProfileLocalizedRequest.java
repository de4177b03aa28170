/*
 * Profile-screen JSON request whose headers add an x-localization header next to the bearer
 * Authorization value. That header holds the locale LocaleHelper has persisted for the activity's
 * context.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MyProfileLocalizedRequest extends JsonObjectRequest {

    public final MyProfileActivity activity;

    public MyProfileLocalizedRequest(MyProfileActivity activity, String url, JSONObject body, LocalizedProfileListener listener, ErrorResponseListener errorListener) {
        super(url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The map and the Content-Type pair go to AppHelper as well; only the string it returns is
        // stored here under Authorization.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}

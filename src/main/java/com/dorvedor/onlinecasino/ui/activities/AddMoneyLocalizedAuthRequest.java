/*
 * Builds a Volley JSON request for the add-money screen that sends a bearer Authorization value
 * plus an x-localization header. The user is read from userLocalStore, not from the activity's
 * currentUser.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AddMoneyLocalizedAuthRequest extends JsonObjectRequest{
    public final AddMoneyActivity activity;

    public AddMoneyLocalizedAuthRequest(AddMoneyActivity activity, String url, JSONObject jsonObject, AddMoneyResponseListener listener, AddMoneyRetryListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // The same map is passed into AppHelper.putAuthorizationHeader before the locale entry is
        // added.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        // The locale value comes from LocaleHelper.getPersist for the activity's context, read at
        // send time.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return headers;
    }
}

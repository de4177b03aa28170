/*
 * Fetches JSON with a GET request and adds headers on each request: getHeaders reads the logged-in
 * user's token through a new UserLocalStore on every call and sends it as a Bearer Authorization
 * value, with a JSON Content-Type and the persisted locale as x-localization.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class AboutUsJsonRequest extends JsonObjectRequest {
    public final AboutUsActivity activity;

    public AboutUsJsonRequest(AboutUsActivity activity, String url, com.cashfree.pg.image_caching.SharedCallback listener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // putAuthorizationHeader also stores Content-Type in map, so token abc yields
        // Authorization "Bearer abc" plus the JSON Content-Type entry.
        map.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(activity.getApplicationContext()).getLoggedInUser(), new StringBuilder("Bearer "), map, "Content-Type", "application/json"));
        map.put("x-localization", LocaleHelper.getPersist(activity.context));
        return map;
    }
}

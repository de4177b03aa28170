/*
 * Fetches a result for SelectedResultActivity. The four-argument constructor with a null body
 * makes this a GET, and the parsed reply goes to ResultResponseListener while failures go to
 * RequestErrorListener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class SelectedResultRequest extends JsonObjectRequest {
    public final SelectedResultActivity activity;

    public SelectedResultRequest(SelectedResultActivity activity, String baseUrl, ResultResponseListener resultResponseListener,
                          RequestErrorListener errorListener) {
        super(baseUrl, null, resultResponseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // The Authorization value is returned by the helper from the activity's stored user and a
        // "Bearer " builder, which also receives the map and the Content-Type pair.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}

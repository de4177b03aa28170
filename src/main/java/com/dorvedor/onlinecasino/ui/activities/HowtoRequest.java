/*
 * Issues a GET with no body for the how-to screen. Its headers are built on demand from a new
 * UserLocalStore over the application context, not from a store held by the activity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class HowtoRequest extends JsonObjectRequest {
    public final HowtoActivity activity;

    public HowtoRequest(HowtoActivity activity, String baseUrl, androidx.browser.trusted.a callBackResponse, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
        super(Method.GET, baseUrl, null, callBackResponse, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {

        Map params = new HashMap();
        // The helper turns the logged-in user and a "Bearer " builder into the Authorization
        // value; it is also handed the header map and the Content-Type pair.
        params.put("Authorization",AppHelper.putAuthorizationHeader(new UserLocalStore(activity.getApplicationContext()).getLoggedInUser(),new StringBuilder("Bearer "),params,"Content-Type","application/json"));
        params.put("x-localization", LocaleHelper.getPersist(activity.context));
        return params;
    }
}

/*
 * Builds a GET request with no body whose headers carry HTTP Basic credentials for the logged-in
 * user from the activity's local store, plus a JSON content type and the persisted locale. Parsed
 * responses go to the profile listener and failures to the error listener given to the
 * constructor.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class BasicAuthProfileRequest extends JsonObjectRequest {
    public final MyProfileActivity activity;

    public BasicAuthProfileRequest(MyProfileActivity activity, String baseUrl, MyProfileResponseListener profileResponseListener, ErrorResponseListener responseErrorListener) {
        super(Method.GET, baseUrl, null, profileResponseListener, responseErrorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {

        Map params = new HashMap();
        CurrentUser authenticate = activity.userLocalStore.getLoggedInUser();
        // The credentials are joined as username:password and Base64-encoded with NO_WRAP, because
        // a wrapped encoding would put line breaks inside the header value.
        String basicAuth = "Basic " + Base64.encodeToString((authenticate.getUsername() + ":" + authenticate.getPassword()).getBytes(), Base64.NO_WRAP);
        params.put("Content-Type", "application/json");
        params.put("Authorization", basicAuth);
        params.put("x-localization", LocaleHelper.getPersist(activity.context));
        return params;
    }
}

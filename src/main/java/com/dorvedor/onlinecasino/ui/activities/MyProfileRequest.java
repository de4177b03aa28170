/*
 * Sends profile data as JSON to the given URL, as POST when the body is non-null and GET
 * otherwise. The parsed reply goes to LocalizedProfileListener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MyProfileRequest extends JsonObjectRequest {
    public final MyProfileActivity activity;

    public MyProfileRequest(MyProfileActivity activity, String baseUrl, JSONObject profileData, LocalizedProfileListener localizedProfileListener,
                     ErrorResponseListener responseErrorListener) {
        super(baseUrl, profileData, localizedProfileListener, responseErrorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // Only the locale header is set here; no Authorization or Content-Type entry is added.
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}

/*
 * Fetches the member's profile for MyProfileResponseListener once the country list has loaded, and
 * reaches the activity through that listener for the stored user and the locale. Because the body
 * is null, the four-argument constructor makes this a GET.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class MyProfileRefreshRequest extends JsonObjectRequest {
    public final MyProfileResponseListener profileListener;

    public MyProfileRefreshRequest(MyProfileResponseListener profileListener, String baseUrl, androidx.browser.trusted.a responseListener,
                            ErrorResponseListener responseErrorListener) {
        super(baseUrl, null, responseListener, responseErrorListener);
        this.profileListener = profileListener;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // The Authorization value is the helper's result from a "Bearer " prefix and the stored
        // user; the map and the Content-Type pair are passed to it too.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(profileListener.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(profileListener.activity.context));
        return headers;
    }
}

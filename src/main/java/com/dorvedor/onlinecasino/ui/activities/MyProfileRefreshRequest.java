package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class MyProfileRefreshRequest extends JsonObjectRequest {
    public final MyProfileResponseListener profileListener;

    public MyProfileRefreshRequest(MyProfileResponseListener objActivity, String baseUrl, androidx.browser.trusted.a responseListener,
                            ErrorResponseListener responseErrorListener) {
        super(baseUrl, null, responseListener, responseErrorListener);
        profileListener = objActivity;
    }

    @Override
    public Map getHeaders() {

        Map params = new HashMap();
        params.put("Authorization", AppHelper.putAuthorizationHeader(profileListener.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), params, "Content-Type", "application/json"));
        params.put("x-localization", LocaleHelper.getPersist(profileListener.activity.context));
        return params;
    }
}
